/*
 * Maps each TaurusHeader.a_2 constant by ordinal to a case number for a switch: FIRST gives 1,
 * SECOND 2, THIRD 3, FOURTH 4, and any other constant 0.
 */
package header.anim;

import com.scwang.smartrefresh.header.TaurusHeader;

/**
 * 切换
 */

public class TaurusStateSwitchMap {
    public static final int[] $SwitchMap$com$scwang$smartrefresh$header$TaurusHeader$a_2 = new int[TaurusHeader.a_2.values().length];

    static {
        // Each assignment has its own try, so a constant absent at run time leaves just its slot
        // at 0.
        try {
            $SwitchMap$com$scwang$smartrefresh$header$TaurusHeader$a_2[TaurusHeader.a_2.FIRST.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$scwang$smartrefresh$header$TaurusHeader$a_2[TaurusHeader.a_2.SECOND.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$scwang$smartrefresh$header$TaurusHeader$a_2[TaurusHeader.a_2.THIRD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$scwang$smartrefresh$header$TaurusHeader$a_2[TaurusHeader.a_2.FOURTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
