package com.solsaro.epcmobile.vo;

/**
 * Common reply of the /api/v1 calls. Status "1" means success; "9995" and "9996" mean the token is
 * no longer valid (see AuthInterceptor). Message is the server's text for the user.
 */
public class BaseVO {
    private String Status;
    private String Message;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
