/*
 * Moves a pager to a neighbouring page or the last page by calling OnboardingScreens.updatePage
 * with a computed target index, together with the shared state, pager and pages. The four-argument
 * constructor takes kind from the caller, while the three-argument one fixes kind 2, which jumps
 * to the last page. No bounds check is done here, so the raw target is handed on.
 */
package app.onboarding;

import java.util.List;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigateAction implements Function0 {
    public final int kind;
    public final MutableIntState pager;
    public final List pages;
    public final MutableState state;

    /**
     * Kinds 0 and 1 step back one page, kind 2 jumps to the last page, and 3 or above, as well as
     * any negative kind, step forward one page.
     */
    public NavigateAction(int kind, MutableState state, MutableIntState pager, List pages) {
        this.kind = kind;
        this.pager = pager;
        this.pages = pages;
        this.state = state;
    }

    public NavigateAction(List pages, MutableIntState pager, MutableState state) {
        this.kind = 2;
        this.pager = pager;
        this.pages = pages;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        MutableState state = this.state;
        List pages = this.pages;
        MutableIntState pager = this.pager;
        switch (this.kind) {
            case 0:
                // The index passed is pager.getIntValue() minus 1, so 0 gives -1.
                OnboardingScreens.updatePage(pager.getIntValue() - 1, state, pager, pages);
                return unitValue;
            case 1:
                OnboardingScreens.updatePage(pager.getIntValue() - 1, state, pager, pages);
                return unitValue;
            case 2:
                // With a pages list of size 4 the target is 3, and an empty list gives -1.
                OnboardingScreens.updatePage(pages.size() - 1, state, pager, pages);
                return unitValue;
            case 3: {
                int initialIndex = OnboardingScreens.INITIAL_INDEX;
                // A forward step adds 1 to the current page, so page 2 becomes 3, and on the last
                // page the target equals pages.size().
                OnboardingScreens.updatePage(pager.getIntValue() + 1, state, pager, pages);
                return unitValue;
            }
            case 4: {
                int initialIndex = OnboardingScreens.INITIAL_INDEX;
                OnboardingScreens.updatePage(pager.getIntValue() + 1, state, pager, pages);
                return unitValue;
            }
            case 5: {
                int initialIndex = OnboardingScreens.INITIAL_INDEX;
                OnboardingScreens.updatePage(pager.getIntValue() + 1, state, pager, pages);
                return unitValue;
            }
            default: {
                int initialIndex = OnboardingScreens.INITIAL_INDEX;
                OnboardingScreens.updatePage(pager.getIntValue() + 1, state, pager, pages);
                return unitValue;
            }
        }
    }
}
