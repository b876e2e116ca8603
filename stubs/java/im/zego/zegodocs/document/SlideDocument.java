// Stand-in for the Zego docs SDK (not served by any registry): a slide document (ppt, h5) shown page by
// page and step by step.
package im.zego.zegodocs.document;

import android.content.Context;

import im.zego.zegodocs.IZegoDocsViewAnimationListener;
import im.zego.zegodocs.IZegoDocsViewCurrentStepChangeListener;
import im.zego.zegodocs.IZegoDocsViewScrollCompleteListener;
import im.zego.zegodocs.sdk.model.ZegoDocsSubFile;

import java.util.HashMap;

public class SlideDocument extends DocumentRenderer {
    private IZegoDocsViewAnimationListener animationListener;
    private IZegoDocsViewCurrentStepChangeListener stepChangeListener;
    private HashMap<String, Integer> operationAuth = new HashMap<>();
    private int currentStep = 1;

    public SlideDocument(Context context, String fileId, int fileType, String fileName, ZegoDocsSubFile[] subFiles) {
        super(context, fileType, fileName, subFiles);
    }

    public void setAnimationListener(IZegoDocsViewAnimationListener listener) {
        animationListener = listener;
    }

    public void setStepChangeListener(IZegoDocsViewCurrentStepChangeListener listener) {
        stepChangeListener = listener;
    }

    public void setOperationAuth(HashMap<String, Integer> authInfo) {
        operationAuth = authInfo;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    public void flipPage(int page, IZegoDocsViewScrollCompleteListener listener) {
        flipPage(page, 1, listener);
    }

    @Override
    public void flipPage(int page, int step, IZegoDocsViewScrollCompleteListener listener) {
        boolean ok = page >= 1 && page <= getPageCount() && step >= 1;
        if (ok) {
            super.flipPage(page, null);
            currentStep = step;
            if (stepChangeListener != null) stepChangeListener.onChanged();
        }
        if (listener != null) listener.onScrollComplete(ok);
    }

    public void nextStep(IZegoDocsViewScrollCompleteListener listener) {
        flipPage(currentPage, currentStep + 1, listener);
    }

    public void previousStep(IZegoDocsViewScrollCompleteListener listener) {
        if (currentStep > 1) flipPage(currentPage, currentStep - 1, listener);
        else if (currentPage > 1) flipPage(currentPage - 1, 1, listener);
        else if (listener != null) listener.onScrollComplete(false);
    }

    public void playAnimation(String animation) {
        if (animationListener != null) animationListener.onPlayAnimation(animation);
    }

    public void stopPlay(int page) {
    }
}
