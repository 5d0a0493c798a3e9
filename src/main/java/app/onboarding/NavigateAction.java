package app.onboarding;

import java.util.List;

public final class NavigateAction implements w3.a_2 {
    public final int kind;
    public final V.c0_2 pager;
    public final List pages;
    public final V.X_2 state;

    public NavigateAction(int kind, V.X_2 state, V.c0_2 pager, List pages) {
        this.kind = kind;
        this.pager = pager;
        this.pages = pages;
        this.state = state;
    }

    /**
     * This constructor always sets kind 2, which jumps to the last page.
     */
    public NavigateAction(List pages, V.c0_2 pager, V.X_2 state) {
        this.kind = 2;
        this.pager = pager;
        this.pages = pages;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        j3.n_2 unitValue = j3.n_2.a;
        V.X_2 state = this.state;
        List pages = this.pages;
        V.c0_2 pager = this.pager;
        // Kinds 0 and 1 go back one page, kind 2 jumps to the last, and every other kind goes
        // forward one.
        switch (this.kind) {
            case 0:
                // The index passed is pager.g() minus 1, so 0 gives -1.
                OnboardingScreens.updatePage(pager.g() - 1, state, pager, pages);
                return unitValue;
            case 1:
                OnboardingScreens.updatePage(pager.g() - 1, state, pager, pages);
                return unitValue;
            case 2:
                // An empty pages list gives index -1 here.
                OnboardingScreens.updatePage(pages.size() - 1, state, pager, pages);
                return unitValue;
            case 3: {
                int initialIndex = OnboardingScreens.INITIAL_INDEX;
                OnboardingScreens.updatePage(pager.g() + 1, state, pager, pages);
                return unitValue;
            }
            case 4: {
                int initialIndex = OnboardingScreens.INITIAL_INDEX;
                OnboardingScreens.updatePage(pager.g() + 1, state, pager, pages);
                return unitValue;
            }
            case 5: {
                int initialIndex = OnboardingScreens.INITIAL_INDEX;
                OnboardingScreens.updatePage(pager.g() + 1, state, pager, pages);
                return unitValue;
            }
            default: {
                int initialIndex = OnboardingScreens.INITIAL_INDEX;
                OnboardingScreens.updatePage(pager.g() + 1, state, pager, pages);
                return unitValue;
            }
        }
    }
}
