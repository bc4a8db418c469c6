package krk.joker.jokerkeyboard.addons;

/**
 * Identity of a pluggable add-on: an id unique among add-ons, a display name, its package and a
 * position for ordering in a single list.
 */
public interface AddOn {
    /**
     * Returns the CharSequence id that identifies this AddOn and distinguishes it
     * from other AddOns.
     */
    CharSequence getId();

    /**
     * Returns the public name for this AddOn.
     */
    CharSequence getName();

    String getPackageName();

    /**
     * Returns the index number for this AddOn when considered as a single
     * list.
     */
    int getSortIndex();

    /*
    Maps ids in local arrays to their appropriate id in the remote package.
     */
    interface AddOnResourceMapping {
        /**
         * Returns an array of R.styleable ids, ordered in the given array's order,
         * with their values filled with ids of the appropriate resources of this remote AddOn.
         */
        int[] getRemoteStyleableArrayFromLocal(int[] localStyleable);
    }
}
