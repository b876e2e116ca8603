/*
 * Wraps the outcome of a request as a state code plus the payload for that state: data, an error
 * message, a Throwable or progress counts. Static factories build the right combination. handler
 * dispatches the state to one callback method, then calls onCompleted for every state except
 * loading.
 */
package com.obvolor.base.model;

public class Resource<T> {

    public static final int LOADING = 0;
    public static final int SUCCESS = 1;
    public static final int ERROR = 2;
    public static final int FAIL = 3;
    public static final int PROGRESS = 4;
    public static final int NO_MORE = 5;
    public static final int NONE = -1;


    public int state;

    public T data;

    public String errorMsg;

    public Throwable error;

    public int precent;
    public long total;

    public Resource(int state) {
        this.state = state;
    }

    public Resource(int state, T data) {
        this.state = state;
        this.data = data;
    }

    public Resource(int state, T data, String errorMsg) {
        this.state = state;
        this.errorMsg = errorMsg;
        this.data = data;
    }

    public Resource(int state, Throwable error) {
        this.state = state;
        this.error = error;
    }

    public Resource(int state, int precent, long total) {
        this.state = state;
        this.precent = precent;
        this.total = total;
    }


    /**
     * A null response becomes ERROR with no Throwable, so handler calls onError(null). A response
     * that is not successful becomes FAIL carrying the server message.
     */
    public static <T> Resource<T> response(ResponModel<T> response) {
        if (response != null) {
            if (response.isSuccess()) {
                return new Resource<>(SUCCESS, response.getData(), null);
            } else {
                return new Resource<>(FAIL, null, response.getMessage());
            }
        }
        return new Resource<>(ERROR, null, null);
    }

    /**
     * The msg argument is not stored, so handler later passes a null errorMsg to onLoading.
     */
    public static <T> Resource<T> loading(String msg) {
        return new Resource<>(LOADING);
    }

    public static <T> Resource<T> failure(String msg) {
        // Uses FAIL, so handler delivers the message to onFailure.
        return new Resource<>(FAIL, null, msg);
    }

    public static <T> Resource<T> error(Throwable error) {
        return new Resource<>(ERROR, error);
    }

    public static <T> Resource<T> progress(int precent, long total) {
        return new Resource<>(PROGRESS, precent, total);
    }

    /**
     * Which fields matter depends on the state: SUCCESS reads data, ERROR reads error, FAIL reads
     * errorMsg, and PROGRESS reads precent and total. NONE, NO_MORE and unknown states fall to
     * default and reach only onCompleted.
     */
    public void handler(OnHandleCallback<T> callback) {
        switch (state) {
            case SUCCESS:
                callback.onSuccess(data);
                break;
            case ERROR:
                callback.onError(error);
                break;
            case FAIL:
                callback.onFailure(errorMsg);
                break;
            case PROGRESS:
                callback.onProgress(precent, total);
                break;
            case LOADING:
                callback.onLoading(errorMsg);
                break;
            default:
                break;
        }
        // Every state except LOADING ends with onCompleted, including each PROGRESS update, so a
        // transfer that reports 10 progress steps fires onCompleted 10 times before its final
        // result.
        if (state != LOADING) {
            callback.onCompleted();
        }
    }

    public interface OnHandleCallback<T> {

        void onSuccess(T data);

        void onFailure(String errorMsg);

        void onError(Throwable error);

        void onCompleted();

        void onLoading(String msg);

        void onProgress(int precent, long total);
    }
}
