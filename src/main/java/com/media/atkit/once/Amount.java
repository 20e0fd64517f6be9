package com.media.atkit.once;

/**
 * Factory-class for {@link CountChecker}.
 */
public class Amount{

    /**
     * Returns checker that allows exactly specified amount of triggering.
     *
     * @param times - number of times.
     *
     * @return checker that allows exactly specified amount of triggering.
     */
    public static CountChecker exactly(final int times){
        // The checker passes only when the count equals times exactly.
        return new CountChecker() {
            @Override
            public boolean checkCountValidity(int actualCount) {
                return times == actualCount;
            }
        };
    }

    /**
     * Strict bound: lessThan(3) accepts counts 0, 1 and 2 but rejects 3.
     */
    public static CountChecker lessThan(final int times){
        return new CountChecker() {
            @Override
            public boolean checkCountValidity(int actualCount) {
                return actualCount < times;
            }
        };
    }

    /**
     * Strict bound: moreThan(3) rejects 3 and accepts 4 and above.
     */
    public static CountChecker moreThan(final int times){
        return new CountChecker() {
            @Override
            public boolean checkCountValidity(int actualCount) {
                return actualCount > times;
            }
        };
    }
}
