package app.media;

import reflect.TypeToken;

import java.util.List;

public final class ObjectListCacheToken extends TypeToken<List<Object>> {
}
