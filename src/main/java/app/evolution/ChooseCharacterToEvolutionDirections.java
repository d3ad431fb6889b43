/*
 * Navigation action from the character-choice screen to the evolution screen that carries one
 * Collection. getArguments packs the collection into a Bundle under "collection", with a fixed
 * "from" value of "from_main". getActionId names the navigation action the controller follows.
 * Equality and hashing depend only on the collection, because the "from" value never varies.
 */
package app.evolution;

import com.milerio.animal.aimix.R;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.milerio.animal.aimix.data.local.entity.Collection;

import java.io.Serializable;

public final class ChooseCharacterToEvolutionDirections implements NavDirections {

    public final Collection collection;

    public ChooseCharacterToEvolutionDirections(Collection collection) {
        this.collection = collection;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        Class<Parcelable> parcelableClass = Parcelable.class;
        Class<Serializable> serializableClass = Serializable.class;
        // The branch depends on Collection's declared type, not on the instance, so every call
        // takes the same path. Parcelable wins when a type is both.
        boolean isParcelable = parcelableClass.isAssignableFrom(Collection.class);
        if (isParcelable) {
            bundle.putParcelable("collection", this.collection);
        } else {
            boolean isSerializable = serializableClass.isAssignableFrom(Collection.class);
            // A type that is neither Parcelable nor Serializable cannot go into a Bundle, so
            // building the arguments fails with UnsupportedOperationException.
            if (!isSerializable) {
                String cls = Collection.class.getName();
                UnsupportedOperationException exception = new UnsupportedOperationException(
                        cls.concat(" must implement Parcelable or Serializable or must be an Enum."));
                throw exception;
            }
            bundle.putSerializable("collection", (Serializable) (Object) this.collection);
        }
        bundle.putString("from", "from_main");
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_chooseCharacterFragment_to_evolutionFragment;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ChooseCharacterToEvolutionDirections)) {
            return false;
        }
        ChooseCharacterToEvolutionDirections other = (ChooseCharacterToEvolutionDirections) obj;
        // A null collection makes this method, and hashCode, throw NullPointerException.
        boolean equal = this.collection.equals(other.collection);
        return equal;
    }

    @Override
    public final int hashCode() {
        // Adds a constant to the collection's hash times 31. For a collection hash of 2 the result
        // is 80470380, and int overflow wraps around.
        return 80470318 + this.collection.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ActionChooseCharacterFragmentToEvolutionFragment(collection=" + this.collection + ", from=from_main)";
    }
}
