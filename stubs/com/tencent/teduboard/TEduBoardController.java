// Stand-in for Tencent's interactive whiteboard SDK (not to be had here). The render view is a plain
// View that keeps the boards (each with its background image and strokes), the current board, the
// tool type, brush/text colours, draw-enable and each board's undo/redo history. With drawing
// enabled, touch draws strokes with the pen (tool 1) and removes the strokes it touches with the
// eraser (tool 12); other tools are only kept. Nothing is synced to other clients. Callbacks
// arrive on the main thread, where, as with the SDK, it is called; onTEBInit (then
// onTEBHistroyDataSyncCompleted) follows init.
package com.tencent.teduboard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Consumer;

public class TEduBoardController {
    public static class TEduBoardColor {
        public int red, green, blue, alpha;

        public TEduBoardColor(int red, int green, int blue, int alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        int argb() {
            return Color.argb(alpha, red, green, blue);
        }
    }

    public static class TEduBoardInitParam {
        public TEduBoardColor globalBackgroundColor = new TEduBoardColor(255, 255, 255, 255);
        public TEduBoardColor brushColor = new TEduBoardColor(255, 0, 0, 255);
        public TEduBoardColor textColor = new TEduBoardColor(0, 0, 0, 255);
        public float smoothLevel;
        public int brushThin = 50;
        public String ratio = "16:9";
    }

    public static class TEduBoardTranscodeFileResult {
    }

    public interface TEduBoardCallback {
        void onTEBError(int code, String msg);

        void onTEBWarning(int code, String msg);

        void onTEBInit();

        void onTEBHistroyDataSyncCompleted();

        void onTEBSyncData(String data);

        void onTEBUndoStatusChanged(boolean undoable);

        void onTEBRedoStatusChanged(boolean redoable);

        void onTEBImageStatusChanged(String boardId, String url, int status);

        void onTEBSetBackgroundImage(String url);

        void onTEBAddImageElement(String url);

        void onTEBBackgroundH5StatusChanged(String boardId, String url, int status);

        void onTEBAddBoard(List<String> boardIds, String fileId);

        void onTEBDeleteBoard(List<String> boardIds, String fileId);

        void onTEBGotoBoard(String boardId, String fileId);

        void onTEBGotoStep(int currentStep, int totalStep);

        void onTEBRectSelected();

        void onTEBRefresh();

        void onTEBDeleteFile(String fileId);

        void onTEBSwitchFile(String fileId);

        void onTEBAddTranscodeFile(String fileId);

        void onTEBAddImagesFile(String fileId);

        void onTEBFileTranscodeProgress(String file, String errorCode, String errorMsg, TEduBoardTranscodeFileResult result);

        void onTEBFileUploadProgress(String path, int currentBytes, int totalBytes, int uploadSpeed, float percent);

        void onTEBFileUploadStatus(String path, int status, int errorCode, String errorMsg);

        void onTEBH5FileStatusChanged(String fileId, int status);

        void onTEBH5PPTStatusChanged(int statusCode, String fileId, String describeMsg);

        void onTEBVideoStatusChanged(String fileId, int status, float progress, float duration);

        void onTEBSnapshot(String path, int code, String msg);
    }

    private static final String FILE_ID = "#DEFAULT";

    private static class Stroke {
        final Path path = new Path();
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        final List<PointF> points = new ArrayList<>();

        Stroke(int color, float width, float x, float y) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setColor(color);
            paint.setStrokeWidth(width);
            path.moveTo(x, y);
            points.add(new PointF(x, y));
        }

        void lineTo(float x, float y) {
            path.lineTo(x, y);
            points.add(new PointF(x, y));
        }

        boolean hit(float x, float y) {
            float r = paint.getStrokeWidth() / 2 + 12;
            for (PointF p : points) {
                if (Math.abs(p.x - x) <= r && Math.abs(p.y - y) <= r) {
                    return true;
                }
            }
            return false;
        }
    }

    private static class Board {
        final String id;
        Bitmap image;
        List<Stroke> strokes = new ArrayList<>();
        final Deque<List<Stroke>> undo = new ArrayDeque<>();
        final Deque<List<Stroke>> redo = new ArrayDeque<>();

        Board(String id) {
            this.id = id;
        }
    }

    private final BoardView mView;
    private final List<Board> mBoards = new ArrayList<>();
    private int mCurrent;
    private int mNextId;
    private TEduBoardCallback mCallback;
    private int mBackgroundColor = Color.WHITE;
    private int mBrushColor = Color.RED;
    private int mTextColor = Color.BLACK;
    private float mBrushWidth;
    private int mToolType = 1;
    private boolean mDrawEnable = true;

    public TEduBoardController(Context context) {
        mView = new BoardView(context);
        mBrushWidth = 5 * context.getResources().getDisplayMetrics().density;
        reset();
    }

    /** Starts a session with these callbacks and settings: onTEBInit follows on the main thread. */
    public void init(TEduBoardCallback callback, TEduBoardInitParam param) {
        mCallback = callback;
        if (param != null) {
            if (param.globalBackgroundColor != null) mBackgroundColor = param.globalBackgroundColor.argb();
            if (param.brushColor != null) mBrushColor = param.brushColor.argb();
            if (param.textColor != null) mTextColor = param.textColor.argb();
            mBrushWidth = param.brushThin / 10f * mView.getResources().getDisplayMetrics().density;
        }
        if (mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
        post(() -> {
            notify(TEduBoardCallback::onTEBInit);
            notify(TEduBoardCallback::onTEBHistroyDataSyncCompleted);
        });
    }

    public View getBoardRenderView() {
        return mView;
    }

    /** The content always fits the view, whatever the mode. */
    public void setBoardContentFitMode(int mode) {
    }

    public void setGlobalBackgroundColor(TEduBoardColor color) {
        mBackgroundColor = color.argb();
        mView.postInvalidate();
    }

    public void setBrushColor(TEduBoardColor color) {
        mBrushColor = color.argb();
    }

    public void setTextColor(TEduBoardColor color) {
        mTextColor = color.argb();
    }

    /** Main thread, as for every board call: the file or URL is read off it and shown on the current board. */
    public void setBackgroundImage(String url, int mode) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("board called off the main thread");
        }
        // The mode argument is ignored. The image is always scaled to fit inside the view and
        // centred (see BoardView.onDraw), while the SDK applies the fit mode it is given.
        loadBackground(mBoards.get(mCurrent), url);
    }

    public void setDrawEnable(boolean enable) {
        mDrawEnable = enable;
    }

    public void setToolType(int type) {
        mToolType = type;
    }

    public void undo() {
        Board board = mBoards.get(mCurrent);
        if (!board.undo.isEmpty()) {
            board.redo.push(board.strokes);
            board.strokes = board.undo.pop();
            historyChanged(board);
        }
    }

    public void redo() {
        Board board = mBoards.get(mCurrent);
        if (!board.redo.isEmpty()) {
            board.undo.push(board.strokes);
            board.strokes = board.redo.pop();
            historyChanged(board);
        }
    }

    /** Wipes the current board's strokes and history (and its background when asked). */
    public void clear(boolean clearBackground) {
        Board board = mBoards.get(mCurrent);
        board.strokes.clear();
        board.undo.clear();
        board.redo.clear();
        if (clearBackground) {
            board.image = null;
        }
        historyChanged(board);
    }

    public void prevBoard() {
        gotoBoard(mCurrent - 1);
    }

    public void nextBoard() {
        gotoBoard(mCurrent + 1);
    }

    /** Appends a board, with url as its background unless empty, and goes to it. */
    public String addBoard(String url) {
        Board board = new Board("board-" + ++mNextId);
        mBoards.add(board);
        List<String> added = new ArrayList<>();
        added.add(board.id);
        notify(c -> c.onTEBAddBoard(added, FILE_ID));
        gotoBoard(mBoards.size() - 1);
        if (url != null && !url.isEmpty()) {
            loadBackground(board, url);
        }
        return board.id;
    }

    public List<String> getBoardList() {
        List<String> ids = new ArrayList<>();
        for (Board board : mBoards) {
            ids.add(board.id);
        }
        return ids;
    }

    public String getCurrentBoard() {
        return mBoards.get(mCurrent).id;
    }

    public void refresh() {
        mView.invalidate();
        notify(TEduBoardCallback::onTEBRefresh);
    }

    /** Back to a single blank board. */
    public void reset() {
        mBoards.clear();
        mBoards.add(new Board("board-" + ++mNextId));
        mCurrent = 0;
        historyChanged(mBoards.get(0));
    }

    private void gotoBoard(int index) {
        if (index < 0 || index >= mBoards.size() || index == mCurrent) {
            return;
        }
        mCurrent = index;
        Board board = mBoards.get(index);
        notify(c -> c.onTEBGotoBoard(board.id, FILE_ID));
        historyChanged(board);
    }

    private void historyChanged(Board board) {
        boolean undoable = !board.undo.isEmpty();
        boolean redoable = !board.redo.isEmpty();
        notify(c -> c.onTEBUndoStatusChanged(undoable));
        notify(c -> c.onTEBRedoStatusChanged(redoable));
        mView.invalidate();
    }

    private void loadBackground(Board board, String url) {
        new Thread(() -> {
            Bitmap bitmap = null;
            try {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    try (InputStream in = new URL(url).openStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    }
                } else {
                    bitmap = BitmapFactory.decodeFile(url);
                }
            } catch (Exception ignored) {
            }
            Bitmap image = bitmap;
            post(() -> {
                if (image == null) {
                    notify(c -> c.onTEBError(1, "cannot load image " + url));
                    return;
                }
                board.image = image;
                mView.invalidate();
                notify(c -> c.onTEBSetBackgroundImage(url));
            });
        }).start();
    }

    private void notify(Consumer<TEduBoardCallback> event) {
        if (mCallback != null) {
            event.accept(mCallback);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private class BoardView extends View {
        private final Paint mImagePaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        private final RectF mImageRect = new RectF();
        private List<Stroke> mBefore;
        private Stroke mStroke;

        BoardView(Context context) {
            super(context);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(mBackgroundColor);
            Board board = mBoards.get(mCurrent);
            if (board.image != null) {
                float scale = Math.min((float) getWidth() / board.image.getWidth(), (float) getHeight() / board.image.getHeight());
                float w = board.image.getWidth() * scale, h = board.image.getHeight() * scale;
                mImageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
                canvas.drawBitmap(board.image, null, mImageRect, mImagePaint);
            }
            for (Stroke stroke : board.strokes) {
                canvas.drawPath(stroke.path, stroke.paint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (!mDrawEnable || (mToolType != 1 && mToolType != 12)) {
                return false;
            }
            Board board = mBoards.get(mCurrent);
            float x = event.getX(), y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mBefore = new ArrayList<>(board.strokes);
                    if (mToolType == 1) {
                        board.strokes.add(mStroke = new Stroke(mBrushColor, mBrushWidth, x, y));
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mStroke != null) {
                        mStroke.lineTo(x, y);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mStroke = null;
                    if (mBefore != null && !mBefore.equals(board.strokes)) {
                        board.undo.push(mBefore);
                        board.redo.clear();
                        historyChanged(board);
                    }
                    mBefore = null;
                    break;
                default:
                    break;
            }
            if (mToolType == 12 && mBefore != null) {
                board.strokes.removeIf(stroke -> stroke.hit(x, y));
            }
            invalidate();
            return true;
        }
    }
}
