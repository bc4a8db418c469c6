package navigator;

/**
 * A tab title of a CommonNavigator. It is told when its page becomes or stops being the selected
 * one, and, while the pager is dragged, how far its page has come in (onEnter) or gone out
 * (onLeave), from 0 to 1. Implementations are Views.
 */
public interface TitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
