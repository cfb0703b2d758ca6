/*
 * Builds a swap puzzle once the view has a size and imageRes is non-zero. initPieces cuts the
 * image into equal pieces, shuffles order and places one ImageView per cell at its grid position.
 * Every touch goes through onPieceTouched, which pairs touches into swaps, redraws both cells and
 * fires the completion callback once order is back to identity.
 */
package com.garterix.ucpubg.puzzle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * Cuts an image into gridSize x gridSize shuffled pieces; touching two pieces swaps them.
 * Calls its OnCompleteCallback once every piece is back in place.
 */
public class PuzzleLayout extends RelativeLayout {

    public interface OnCompleteCallback {
        void onComplete();
    }

    public int gridSize = 3;
    public int imageRes;
    public int viewWidth;
    public int viewHeight;
    // order[cell] = the piece shown at that cell
    public int[] order;
    /**
     * pieces[p] is the bitmap cut from grid position p, so the puzzle is solved exactly when
     * order[c] == c for every cell.
     */
    public Bitmap[] pieces;
    public ImageView[] cells;
    public int selectedCell = -1;
    public Random random = new Random();
    public OnCompleteCallback onCompleteCallback;

    public PuzzleLayout(Context context) {
        super(context);
    }

    public PuzzleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCompleteCallback(OnCompleteCallback callback) {
        onCompleteCallback = callback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if (imageRes != 0 && w > 0 && h > 0) {
            // Posted, so the pieces are built after the current size change has been handled
            // rather than inside it.
            post(new Runnable() {
                @Override
                public void run() {
                    initPieces();
                }
            });
        }
    }

    public void initPieces() {
        removeAllViews();
        int count = gridSize * gridSize;
        // Integer division drops the remainder. A 1000 x 700 view with gridSize 3 gives 333 x 233
        // pieces, and the image is scaled to 999 x 699 so the pieces tile it exactly.
        int pieceWidth = viewWidth / gridSize;
        int pieceHeight = viewHeight / gridSize;
        Bitmap image = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), imageRes),
                pieceWidth * gridSize, pieceHeight * gridSize, true);
        order = new int[count];
        pieces = new Bitmap[count];
        cells = new ImageView[count];
        for (int i = 0; i < count; i++) {
            order[i] = i;
            // Piece i comes from column i % gridSize and row i / gridSize. For i = 5 in a 3 x 3
            // grid that is column 2, row 1, cut at x = 2 * pieceWidth, y = pieceHeight.
            pieces[i] = Bitmap.createBitmap(image, (i % gridSize) * pieceWidth, (i / gridSize) * pieceHeight, pieceWidth, pieceHeight);
        }
        // A Fisher-Yates shuffle of order, repeated while the result is still solved. The count >
        // 1 guard stops an endless loop on a 1 x 1 grid, which is always solved.
        while (count > 1 && isComplete()) {
            for (int i = count - 1; i > 0; i--) {
                swap(i, random.nextInt(i + 1));
            }
        }
        for (int i = 0; i < count; i++) {
            final int cell = i;
            cells[i] = new ImageView(getContext());
            cells[i].setImageBitmap(pieces[order[i]]);
            cells[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPieceTouched(cell);
                }
            });
            LayoutParams params = new LayoutParams(pieceWidth, pieceHeight);
            params.leftMargin = (i % gridSize) * pieceWidth;
            params.topMargin = (i / gridSize) * pieceHeight;
            addView(cells[i], params);
        }
        selectedCell = -1;
    }

    public void onPieceTouched(int cell) {
        if (selectedCell < 0) {
            selectedCell = cell;
            cells[cell].setAlpha(0.5f);
            return;
        }
        int other = selectedCell;
        selectedCell = -1;
        cells[other].setAlpha(1f);
        // swap changes only order, so both cells' bitmaps are reloaded from it afterwards.
        // Touching the same cell twice swaps it with itself and simply clears the selection.
        swap(cell, other);
        cells[cell].setImageBitmap(pieces[order[cell]]);
        cells[other].setImageBitmap(pieces[order[other]]);
        if (isComplete() && onCompleteCallback != null) {
            onCompleteCallback.onComplete();
        }
    }

    public void swap(int a, int b) {
        int piece = order[a];
        order[a] = order[b];
        order[b] = piece;
    }

    public boolean isComplete() {
        for (int i = 0; i < order.length; i++) {
            if (order[i] != i) {
                return false;
            }
        }
        return true;
    }
}
