/*
 * Builds a table indexed by RefreshState ordinal for a switch to use: None gives 1,
 * PullDownToRefresh 2, ReleaseToRefresh 3, Refreshing 4, and any other state 0.
 */
package header.anim;

/**
 * 切换
 */
public class RefreshStateSwitchMap {
    public static final int[] $SwitchMap$e$h$a$b$b$b_2 = new int[com.scwang.smartrefresh.layout.constant.RefreshState.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time leaves only that slot at 0
        // instead of failing the whole static initializer.
        try {
            $SwitchMap$e$h$a$b$b$b_2[com.scwang.smartrefresh.layout.constant.RefreshState.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$e$h$a$b$b$b_2[com.scwang.smartrefresh.layout.constant.RefreshState.PullDownToRefresh.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$e$h$a$b$b$b_2[com.scwang.smartrefresh.layout.constant.RefreshState.ReleaseToRefresh.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$e$h$a$b$b$b_2[com.scwang.smartrefresh.layout.constant.RefreshState.Refreshing.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
