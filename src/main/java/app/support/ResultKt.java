package app.support;

public abstract class ResultKt {
    public static final result.FailedResult createFailure(Throwable exception) {
        return new result.FailedResult(exception);
    }

    /**
     * Non-failure values pass through untouched. A FailedResult rethrows its stored exception as
     * is, even a checked one.
     */
    public static final void throwOnFailure(Object value) {
        if (!(value instanceof result.FailedResult)) {
            return;
        }
        throw sneakyThrow(((result.FailedResult) value).exception);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
