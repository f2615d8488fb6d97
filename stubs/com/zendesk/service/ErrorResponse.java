// Stand-in for the Zendesk Chat SDK (not served here): the error a Zendesk call reports.
package com.zendesk.service;

public interface ErrorResponse {
    String getReason();
}
