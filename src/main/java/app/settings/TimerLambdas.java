package app.settings;

import composable.ComposableLambda;

/**
 * Each field is created once when the class loads, and every caller receives that same instance.
 * The integers are fixed literals and nothing here computes them.
 */
public abstract class TimerLambdas {
    public static final ComposableLambda timerLambdaA = new ComposableLambda(875381244, ScreenComposables.AddTaskIcon, false);
    public static final ComposableLambda timerLambdaB = new ComposableLambda(1148719304, ScreenComposables.UnfriendLabel, false);
    public static final ComposableLambda timerLambdaC = new ComposableLambda(-1610013659, ScreenComposables.ParentIcon, false);
    public static final ComposableLambda timerLambdaD = new ComposableLambda(843913650, ScreenComposables.HowItWorks, false);
    public static final ComposableLambda timerLambdaE = new ComposableLambda(2022633945, FriendScreenItems.ItemEighteen, false);
    public static final ComposableLambda timerLambdaF = new ComposableLambda(134482023, FriendScreenItems.RemoveFriendButton, false);
    public static final ComposableLambda timerLambdaG = new ComposableLambda(-1898912023, FriendScreenItems.CancelButtonC, false);
    public static final ComposableLambda timerLambdaH = new ComposableLambda(-915042577, ScreenComposables.SharingNote, false);
}
