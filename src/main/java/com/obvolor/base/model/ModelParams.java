/*
 * Holds per-request options: whether to show a loading indicator, its message, and whether the
 * request may be cancelled. These are set only through the nested Builder, since the class has
 * getters but no setters.
 */
package com.obvolor.base.model;

public class ModelParams {
    private boolean isShowLoading;
    private String loadingMessage;
    private boolean cancelNet = true;

    public boolean isShowLoading() {
        return isShowLoading;
    }

    public String getLoadingMessage() {
        return loadingMessage;
    }

    public boolean isCancelNet() {
        return cancelNet;
    }

    public static class Builder {

        /**
         * The builder defaults to showing loading, while a ModelParams created directly with new
         * keeps false; cancelNet defaults to true either way.
         */
        private boolean isShowLoading = true;
        private String loadingMessage;
        private boolean cancelNet = true;

        public Builder setShowLoading(boolean showLoading) {
            isShowLoading = showLoading;
            return this;
        }

        public Builder setLoadingMessage(String loadingMessage) {
            this.loadingMessage = loadingMessage;
            return this;
        }

        public Builder setCancelNet(boolean cancelNet) {
            this.cancelNet = cancelNet;
            return this;
        }

        /**
         * Each call copies the current builder values into a new instance, so later setter calls
         * do not change objects already built.
         */
        public ModelParams build() {
            ModelParams modelParams = new ModelParams();
            modelParams.cancelNet = cancelNet;
            modelParams.isShowLoading = isShowLoading;
            modelParams.loadingMessage = loadingMessage;
            return modelParams;
        }

    }
}
