package app.media;

import reflect.TypeToken;

import java.util.List;

public final class ObjectListToken extends TypeToken<List<Object>> {
}
