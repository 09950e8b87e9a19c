/*
 * Carries the outcome of a failed request: a status kind, plus an error message only when it is
 * built from a string as OtherError.
 */
package com.teltavio.library.request;

public class RequestStatus {
    public enum Status {
        NetworkError, ServerError, OtherError
    }
    public Status status;
    public String error;

    public RequestStatus(Status status) {
        this.status = status;
    }

    public RequestStatus(String error) {
        this.status = Status.OtherError;
        this.error = error;
    }
}
