/*
 * A spring animation spec whose motion comes from a SpringState solver set up from a damping ratio
 * and a stiffness. threshold sets how close to rest counts as finished. Position and velocity
 * queries convert play time to milliseconds, point the shared solver at the target and unpack one
 * half of its packed result. getDurationNanos estimates the settling time for each damping regime,
 * refines it with Newton iterations where needed, and returns it in nanoseconds.
 */
package app.motion;

import androidx.compose.animation.core.PreconditionsKt;

public final class DampedSpringSpec implements SpringSpec {
    /**
     * The settling distance. Displacement and velocity are divided by it, so a smaller threshold
     * gives a longer duration.
     */
    public final float threshold;
    public final SpringState solverState;

    public DampedSpringSpec(float dampingRatio, float stiffness, float threshold) {
        this.threshold = threshold;
        SpringState spring = new SpringState();
        spring.finalPosition = 1.0f;
        spring.naturalFrequency = Math.sqrt(50.0d);
        spring.dampingRatio = 1.0f;
        // A negative ratio throws IllegalArgumentException; zero is accepted and treated as
        // undamped in getDurationNanos.
        if (dampingRatio < 0.0f) {
            PreconditionsKt.throwIllegalArgumentException("Damping ratio must be non-negative");
        }
        spring.dampingRatio = dampingRatio;
        // The stiffness check reads the value in place before the new one is set
        double currentFrequency = spring.naturalFrequency;
        if ((float) (currentFrequency * currentFrequency) <= 0.0f) {
            PreconditionsKt.throwIllegalArgumentException("Spring stiffness constant must be positive.");
        }
        // The natural frequency is the square root of stiffness, so a stiffness of 400 gives 20.
        spring.naturalFrequency = Math.sqrt(stiffness);
        this.solverState = spring;
    }

    public float getPositionFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Play time is truncated to whole milliseconds, so 16,999,999 ns becomes 16 ms.
        long j = playTimeNanos / 1000000;
        SpringState state = this.solverState;
        // Each query overwrites the target on the one shared solver state before solving.
        state.finalPosition = targetValue;
        // The solver packs position into the high 32 bits
        return Float.intBitsToFloat((int) (state.solve(initialValue, initialVelocity, j) >> 32));
    }

    public float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        long j = playTimeNanos / 1000000;
        SpringState state = this.solverState;
        state.finalPosition = targetValue;
        // The solver packs velocity into the low 32 bits
        return Float.intBitsToFloat((int) (state.solve(initialValue, initialVelocity, j) & 4294967295L));
    }

    /**
     * Always reports zero end velocity, which SpringSpec.getEndVelocity returns through this
     * override.
     */
    public float getVelocityFromDuration(float initialValue, float targetValue, float initialVelocity) {
        return 0.0f;
    }

    public long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        SpringState state = this.solverState;
        double naturalFrequency = state.naturalFrequency;
        float stiffness = (float) (naturalFrequency * naturalFrequency);
        float dampingRatio = state.dampingRatio;
        float threshold = this.threshold;
        // Scaling turns the rest test into reaching magnitude 1. Example: start 0, target 100,
        // threshold 0.01 and velocity 0 give x0 = -10000 and v0 = 0.
        float scaledDisplacement = (initialValue - targetValue) / threshold;
        float scaledVelocity = initialVelocity / threshold;
        long durationMillis;
        if (dampingRatio == 0.0f) {
            // Zero damping never settles, so this large fixed count is used; multiplying it by
            // 1,000,000 below still fits in a long.
            durationMillis = 9223372036854L;
        } else {
            double k = stiffness;
            double c = dampingRatio;
            double v0 = scaledVelocity;
            double x0 = scaledDisplacement;
            // The scaled rest band of 1. Later branches may negate it, which flips the level the
            // Newton steps solve for.
            double delta = 1.0f;
            // The roots of r^2 + beta r + k = 0 describe the motion. With stiffness 400 and ratio
            // 0.5, beta = 20 and the discriminant is 400 - 1600 = -1200.
            double beta = c * 2.0 * Math.sqrt(k);
            double discriminant = beta * beta - k * 4.0;
            double realRoot;
            if (discriminant < 0.0) {
                realRoot = 0.0;
            } else {
                realRoot = Math.sqrt(discriminant);
            }
            // For a negative discriminant, r1 holds the real part -beta/2 and this root gives the
            // imaginary part. In the example, r1 = -10 and imaginaryPart = sqrt(1200)/2 ≈ 17.32.
            double imaginaryRoot = discriminant < 0.0 ? Math.sqrt(Math.abs(discriminant)) : 0.0;
            double negativeBeta = -beta;
            double r1 = (negativeBeta + realRoot) * 0.5;
            double imaginaryPart = imaginaryRoot * 0.5;
            double r2 = (negativeBeta - realRoot) * 0.5;
            // Already at rest with no velocity, so the duration is 0.
            if (x0 == 0.0 && v0 == 0.0) {
                durationMillis = 0L;
            } else {
                // Mirrors the problem so the displacement is positive, and flips the velocity sign
                // to describe the same motion.
                if (x0 < 0.0) {
                    v0 = -v0;
                }
                double absX0 = Math.abs(x0);
                // Starts large so each Newton loop below runs at least once when it is entered.
                double step = Double.MAX_VALUE;
                double t;
                if (c > 1.0) {
                    // Overdamped
                    double rootDifference = r1 - r2;
                    // Coefficients of x(t) = c1 e^(r1 t) + c2 e^(r2 t), chosen to match x(0) =
                    // absX0 and x'(0) = v0.
                    double c2 = (r1 * absX0 - v0) / rootDifference;
                    double c1 = absX0 - c2;
                    // Each term alone reaching delta gives a time estimate. The later finite one
                    // becomes the starting guess, and if only one is finite, that one is used.
                    t = Math.log(Math.abs(delta / c1)) / r1;
                    double t2 = Math.log(Math.abs(delta / c2)) / r2;
                    // Bit checks test whether the estimates are finite
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    double c1r1 = c1 * r1;
                    // Time at which the velocity c1 r1 e^(r1 t) + c2 r2 e^(r2 t) is zero. NaN or a
                    // non-positive value means there is no turning point ahead.
                    double tInflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (tInflection > 0.0) {
                            double firstTerm = Math.exp(r1 * tInflection) * c1;
                            // Compares the position at the turning point with -delta. If it stays
                            // above, delta is negated; otherwise the guess moves to where the
                            // acceleration c1 r1^2 e^(r1 t) + c2 r2^2 e^(r2 t) is zero.
                            if (-(Math.exp(tInflection * r2) * c2 + firstTerm) < delta) {
                                delta = -delta;
                                t = c2 > 0.0 && c1 < 0.0 ? 0.0 : t;
                            } else {
                                t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDifference;
                            }
                        } else {
                            t = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDifference;
                        }
                    } else {
                        delta = -delta;
                    }
                    double firstSlope = Math.exp(r1 * t) * c1r1;
                    double c2r2 = c2 * r2;
                    // Newton steps are skipped when the slope at the guess is nearly zero, since a
                    // step would divide by almost nothing.
                    if (!(Math.abs(Math.exp(r2 * t) * c2r2 + firstSlope) < 0.0001)) {
                        // Newton's method
                        int i = 0;
                        while (step > 0.001 && i < 100) {
                            i++;
                            double r1t = r1 * t;
                            double firstValue = Math.exp(r1t) * c1;
                            double r2t = r2 * t;
                            // Solves x(t) + delta = 0 and stops once a step moves t by at most
                            // 0.001 s, or after 100 steps.
                            double value = Math.exp(r2t) * c2 + firstValue + delta;
                            double slope = Math.exp(r1t) * c1r1;
                            double next = t - value / (Math.exp(r2t) * c2r2 + slope);
                            step = Math.abs(t - next);
                            t = next;
                        }
                    }
                } else if (c < 1.0) {
                    // Underdamped
                    double sineCoefficient = (v0 - r1 * absX0) / imaginaryPart;
                    t = Math.log(delta / Math.sqrt(sineCoefficient * sineCoefficient + absX0 * absX0)) / r1;
                } else {
                    // Critically damped
                    double r1x0 = r1 * absX0;
                    double c2 = v0 - r1x0;
                    t = Math.log(Math.abs(delta / absX0)) / r1;
                    double log;
                    double logStart = log = Math.log(Math.abs(delta / c2));
                    // Six fixed-point passes approximate when the c2 t e^(r1 t) term falls to
                    // delta, using L = ln(delta/c2) - ln(L/r1) with L = r1 t.
                    for (int i = 0; i < 6; i++) {
                        log = logStart - Math.log(Math.abs(log / r1));
                    }
                    double t2 = log / r1;
                    // Bit checks test whether the estimates are finite
                    if ((Double.doubleToRawLongBits(t) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                        if ((Double.doubleToRawLongBits(t2) & 0x7fffffffffffffffL) < 9218868437227405312L) {
                            t = Math.max(t, t2);
                        }
                    } else {
                        t = t2;
                    }
                    // Time at which the velocity (c2 + r1 (absX0 + c2 t)) e^(r1 t) is zero.
                    double tInflection = -(r1x0 + c2) / (r1 * c2);
                    double r1tInflection = r1 * tInflection;
                    double firstTerm = Math.exp(r1tInflection) * absX0;
                    double valueAtInflection = Math.exp(r1tInflection) * (c2 * tInflection) + firstTerm;
                    if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
                        if (!(tInflection > 0.0) || !(-valueAtInflection < delta)) {
                            // The acceleration is zero at -2/r1 - absX0/c2; this time becomes the
                            // guess when the position at the turning point reaches -delta or
                            // below.
                            t = -(2.0 / r1) - absX0 / c2;
                        } else {
                            if (c2 < 0.0 && absX0 > 0.0) {
                                t = 0.0;
                            }
                            delta = -delta;
                        }
                    } else {
                        delta = -delta;
                    }
                    // Newton's method
                    int i = 0;
                    while (step > 0.001 && i < 100) {
                        i++;
                        double r1t = r1 * t;
                        // A Newton step on x(t) + delta, using the derivative ((1 + r1 t) c2 + r1
                        // absX0) e^(r1 t).
                        double next = t
                                - (Math.exp(r1t) * (c2 * t + absX0) + delta) / (Math.exp(r1t) * ((1 + r1t) * c2 + r1x0));
                        step = Math.abs(t - next);
                        t = next;
                    }
                }
                // Converts seconds to whole milliseconds by truncation, so 0.935 s gives 935.
                durationMillis = (long) (t * 1000.0);
            }
        }
        // Converts milliseconds to nanoseconds, so the example returns 935,000,000.
        return durationMillis * 1000000L;
    }
}
