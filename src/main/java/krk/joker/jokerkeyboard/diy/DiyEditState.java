package krk.joker.jokerkeyboard.diy;

/**
 * Whether the user has changed anything in the DIY editor since it opened. The save button only
 * saves an edited theme.
 */
public final class DiyEditState {

    public static boolean isEdited = false;

    private DiyEditState() {
    }
}
