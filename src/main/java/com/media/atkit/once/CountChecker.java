package com.media.atkit.once;

/** Decides whether a number of times something was done is acceptable. */
public interface CountChecker {
    boolean checkCountValidity(int actualCount);
}
