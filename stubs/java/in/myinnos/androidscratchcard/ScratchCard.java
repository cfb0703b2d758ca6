// Stand-in for the AndroidScratchCard library (no registry serves it): a cover drawable that is
// scratched away by touch; a coarse grid of cells records what has been scratched, and the
// listener hears the scratched share (0..1) after each touch event.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {

    public interface OnScratchListener {
        void onScratch(ScratchCard scratchCard, float visiblePercent);
    }

    private static final int GRID = 20;

    private final boolean[][] scratched = new boolean[GRID][GRID];
    private int scratchedCount;
    private Drawable scratchDrawable;
    private OnScratchListener listener;
    private float lastX;
    private float lastY;

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        invalidate();
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (scratchDrawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        scratchDrawable.setBounds(0, 0, getWidth(), getHeight());
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (scratched[row][col]) {
                    continue;
                }
                canvas.save();
                canvas.clipRect(col * getWidth() / GRID, row * getHeight() / GRID,
                        (col + 1) * getWidth() / GRID, (row + 1) * getHeight() / GRID);
                scratchDrawable.draw(canvas);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scratchAt(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                scratchLine(lastX, lastY, x, y);
                break;
            default:
                break;
        }
        lastX = x;
        lastY = y;
        invalidate();
        if (listener != null) {
            listener.onScratch(this, scratchedCount / (float) (GRID * GRID));
        }
        return true;
    }

    private float radius() {
        return Math.max(10f, Math.min(getWidth(), getHeight()) / 8f);
    }

    private void scratchLine(float x0, float y0, float x1, float y1) {
        float step = radius() / 2;
        int steps = (int) Math.ceil(Math.hypot(x1 - x0, y1 - y0) / step);
        for (int i = 0; i <= steps; i++) {
            float t = steps == 0 ? 1 : i / (float) steps;
            scratchAt(x0 + (x1 - x0) * t, y0 + (y1 - y0) * t);
        }
    }

    // Marks every cell that the scratch circle around (x, y) touches.
    private void scratchAt(float x, float y) {
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float r = radius();
        float cellW = getWidth() / (float) GRID;
        float cellH = getHeight() / (float) GRID;
        for (int row = 0; row < GRID; row++) {
            for (int col = 0; col < GRID; col++) {
                if (scratched[row][col]) {
                    continue;
                }
                float nearestX = Math.max(col * cellW, Math.min(x, (col + 1) * cellW));
                float nearestY = Math.max(row * cellH, Math.min(y, (row + 1) * cellH));
                if (Math.hypot(nearestX - x, nearestY - y) <= r) {
                    scratched[row][col] = true;
                    scratchedCount++;
                }
            }
        }
    }
}
