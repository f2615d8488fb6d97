// Stand-in for the Zendesk Chat SDK (not served here): the answer to an asynchronous Zendesk call.
package com.zendesk.service;

public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse error);
}
