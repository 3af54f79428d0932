/*
 * Generic envelope that Gson fills from the server's JSON; data unwraps it and turns any non-zero
 * status into an exception.
 */
package com.talnevo.shoppingguide.model;

/**
 * The server's answer: status 0 means success, data the route's payload.
 */
public class ApiResponse<T> {
    private int status;
    private T data;

    public int getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    /** The data of a successful answer; any other status is an error for the subscriber. */
    public static <T> T data(ApiResponse<T> response) {
        // Because any other status throws, a null result here can only come from a status-0 answer
        // without data.
        if (response.getStatus() != 0) {
            throw new IllegalStateException("server status " + response.getStatus());
        }
        return response.getData();
    }
}
