package com.garterix.ucpubg.puzzle;

/**
 * Holds the puzzle activity it was created for.
 */
public class CompleteCallback implements PuzzleLayout.OnCompleteCallback {

    public final PuzzleActivity activity;

    public CompleteCallback(PuzzleActivity activity) {
        this.activity = activity;
    }

}
