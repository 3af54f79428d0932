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
}
