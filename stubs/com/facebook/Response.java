// Stand-in for Facebook SDK 3's Response (Graph API answers never arrive here).
package com.facebook;

public class Response {
}
