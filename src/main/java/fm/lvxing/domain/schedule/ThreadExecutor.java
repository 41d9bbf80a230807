package fm.lvxing.domain.schedule;

import java.util.concurrent.Executor;

/**
 * The executor the use cases do their work on (RequestBase wraps it with Schedulers.from).
 */
public interface ThreadExecutor extends Executor {
}
