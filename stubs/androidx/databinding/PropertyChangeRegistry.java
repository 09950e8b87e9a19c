// Stand-in for the androidx data-binding runtime (not served here): the list of property
// callbacks of an Observable, notified through databinding-common's CallbackRegistry.
package androidx.databinding;

class PropertyChangeRegistry
        extends CallbackRegistry<Observable.OnPropertyChangedCallback, Observable, Void> {

    private static final NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>
            NOTIFIER = new NotifierCallback<Observable.OnPropertyChangedCallback, Observable, Void>() {
        @Override
        public void onNotifyCallback(Observable.OnPropertyChangedCallback callback,
                Observable sender, int fieldId, Void arg) {
            callback.onPropertyChanged(sender, fieldId);
        }
    };

    PropertyChangeRegistry() {
        super(NOTIFIER);
    }

    void notifyChange(Observable sender, int fieldId) {
        notifyCallbacks(sender, fieldId, null);
    }
}
