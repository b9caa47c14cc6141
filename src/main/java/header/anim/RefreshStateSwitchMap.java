package header.anim;

/**
 * 切换
 */
public class RefreshStateSwitchMap {
    /**
     * Maps enum ordinals to switch cases 1 to 4, and unlisted constants stay 0. Each catch skips a
     * constant that is absent from the enum at run time.
     */
    public static final int[] $SwitchMap$e$h$a$b$b$b_2 = new int[e.h.a.b.b.b_2.values().length];

    static {
        try {
            $SwitchMap$e$h$a$b$b$b_2[e.h.a.b.b.b_2.None.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$e$h$a$b$b$b_2[e.h.a.b.b.b_2.PullDownToRefresh.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$e$h$a$b$b$b_2[e.h.a.b.b.b_2.ReleaseToRefresh.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$e$h$a$b$b$b_2[e.h.a.b.b.b_2.Refreshing.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
