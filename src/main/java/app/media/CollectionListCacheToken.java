/*
 * Subclassing keeps List<? extends Collection> readable at run time through TypeToken.
 */
package app.media;

import com.milerio.animal.aimix.data.local.entity.Collection;

import reflect.TypeToken;

import java.util.List;

public final class CollectionListCacheToken extends TypeToken<List<? extends Collection>> {
}
