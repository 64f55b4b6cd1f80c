// Stand-in for BGA's QRCodeView: no camera can be had here. Once spotting starts, the view hands
// its delegate, once and on the main thread, the code set by the system property "qrcode.scan"
// (a test sets it); with none set, opening the camera fails.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class QRCodeView extends FrameLayout {
    public static final String SETTING = "qrcode.scan";
    private Delegate delegate;
    private boolean handedOn;
    private final Runnable scan = () -> {
        if (delegate != null && !handedOn) {
            handedOn = true;
            delegate.onScanQRCodeSuccess(System.getProperty(SETTING));
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void startCamera() {
        if (System.getProperty(SETTING) == null && delegate != null) {
            post(delegate::onScanQRCodeOpenCameraError);
        }
    }

    public void stopCamera() {
        removeCallbacks(scan);
    }

    public void startSpot() {
        if (System.getProperty(SETTING) != null) {
            post(scan);
        }
    }

    /**
     * Draws no scanning frame here, unlike BGA's view, which shows its scan box as it starts
     * spotting.
     */
    public void startSpotAndShowRect() {
        startSpot();
    }

    public void onDestroy() {
        removeCallbacks(scan);
        delegate = null;
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }
}
