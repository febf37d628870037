package app.support;

public abstract class ResultKt {
    public static final kotlin.Result.Failure createFailure(Throwable exception) {
        return new kotlin.Result.Failure(exception);
    }

    /**
     * Non-failure values pass through untouched. A Result.Failure rethrows its stored exception as
     * is, even a checked one.
     */
    public static final void throwOnFailure(Object value) {
        if (!(value instanceof kotlin.Result.Failure)) {
            return;
        }
        throw sneakyThrow(((kotlin.Result.Failure) value).exception);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
