/*
 * Declares the method an injection component calls to fill an OnboardingFragment's members.
 */
package tech.bt.childapp.ui.onboarding;

public interface OnboardingFragment_GeneratedInjector {
  void injectOnboardingFragment(OnboardingFragment onboardingFragment);
}
