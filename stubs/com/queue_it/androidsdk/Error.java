// Stand-in for the Queue-it SDK's Error: why a waiting-room run failed.
package com.queue_it.androidsdk;

public enum Error {
    INVALID_RESPONSE,
    SSL_ERROR
}
