package com.dtyunxi.app;

/**
 * Stand-in for the platform's request context: the signed-in user of the current request, set
 * by AuthTokenFilter from the caller's token.
 */
public class ServiceContext {

    private static final ThreadLocal<ServiceContext> CONTEXT = ThreadLocal.withInitial(ServiceContext::new);

    private Long requestUserId;

    public static ServiceContext getContext() {
        return CONTEXT.get();
    }

    public static void clear() {
        CONTEXT.remove();
    }

    public Long getRequestUserId() {
        return requestUserId;
    }

    public void setRequestUserId(Long requestUserId) {
        this.requestUserId = requestUserId;
    }
}
