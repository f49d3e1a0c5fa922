/*
 * Drives AppUtils helpers that start kotlinx coroutines from Java, switch dispatchers, apply HTTP
 * method rules, filter and reduce JsArray values through the interpreter, wrap and rethrow
 * failures, keep the first value in a reference and hand out registered executors. The coroutine
 * tests pass the Unconfined dispatcher, so a started block runs at once on the calling thread and
 * each assertion can follow the start call with no waiting. The array tests build sparse arrays
 * with the array helper and call either an Invokable or the MINUS JsFunction for each element.
 */
package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

import coroutines.DeferredResultCoroutine;
import coroutines.StandardCoroutine;
import executors.ExecutorRegistry;
import jsengine.Interpreter;
import jsengine.Invokable;
import jsengine.JsArray;
import jsengine.JsFunction;
import jsengine.JsNumber;
import jsengine.JsValue;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;

public class AppUtilsTest {
    /**
     * JUnit makes a new instance for each test method, so every test gets its own Interpreter to
     * pass to the array calls.
     */
    private final Interpreter interpreter = new Interpreter();

    /**
     * Builds a JsArray whose index i holds values[i]; a null entry is never set, so that index
     * stays a hole for which hasIndex is false.
     */
    private static JsArray array(Double... values) {
        JsArray array = new JsArray();
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                array.set(i, new JsNumber(values[i]));
            }
        }
        return array;
    }

    /**
     * Reducer callback that returns the first argument minus the second; both casts assume
     * JsNumber arguments, which every reduce test supplies.
     */
    private static final JsFunction MINUS = new JsFunction() {
        @Override
        public JsValue invoke(Interpreter interpreter, java.util.List<JsValue> args) {
            return new JsNumber(((JsNumber) args.get(0)).value - ((JsNumber) args.get(1)).value);
        }
    };

    @Test
    public void launchRunsTheBlockOnItsContextOnlyOnceALazyJobStarts() {
        // Stays null until the block runs, so it shows both whether the block ran and which
        // context it ran in.
        AtomicReference<String> ranIn = new AtomicReference<>();
        // LAZY start keeps the block from running at launch; Unconfined then runs it inline inside
        // start(), so the job is already complete when start returns.
        StandardCoroutine job = AppUtils.launchWithStart(GlobalScope.INSTANCE, new CoroutineName("lazy").plus(Dispatchers.getUnconfined()), CoroutineStart.LAZY, (scope, cont) -> {
            ranIn.set(((Continuation) cont).getContext().get(CoroutineName.Key).getName());
            return Unit.INSTANCE;
        }, 0);
        // Before start the lazy block has not run.
        assertNull(ranIn.get());
        job.start();
        assertEquals("lazy", ranIn.get());
        assertTrue(job.isCompleted());
    }

    @Test
    public void launchHandsAFailureToTheJobAndTheContextsHandler() {
        AtomicReference<Throwable> handled = new AtomicReference<>();
        IllegalStateException failure = new IllegalStateException("boom");
        // The block throws at once under Unconfined; the job ends cancelled and the very same
        // exception instance reaches the CoroutineExceptionHandler carried in the context.
        StandardCoroutine job = AppUtils.launchWithStart(GlobalScope.INSTANCE, Dispatchers.getUnconfined().plus(CoroutineExceptionHandlerKt.CoroutineExceptionHandler((context, e) -> {
            handled.set(e);
            return Unit.INSTANCE;
        })), null, (scope, cont) -> {
            throw failure;
        }, 2);
        assertTrue(job.isCancelled());
        assertSame(failure, handled.get());
    }

    @Test
    public void startDeferredKeepsTheResultOrTheFailure() {
        // The block returns 42 synchronously, so getCompleted can be read straight away; a
        // throwing block leaves that same instance as the completion exception.
        DeferredResultCoroutine done = AppUtils.startDeferred(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), (scope, cont) -> 42);
        assertEquals(42, done.getCompleted());
        IllegalStateException failure = new IllegalStateException("boom");
        DeferredResultCoroutine failed = AppUtils.startDeferred(GlobalScope.INSTANCE, Dispatchers.getUnconfined(), (scope, cont) -> {
            throw failure;
        });
        assertSame(failure, failed.getCompletionExceptionOrNull());
    }

    @Test
    public void withDispatcherRunsTheBlockOnTheOtherDispatcher() throws InterruptedException {
        // Names its single thread "other", so the block's thread name shows which dispatcher ran
        // it.
        ExecutorService executor = Executors.newSingleThreadExecutor(r -> new Thread(r, "other"));
        // runBlocking holds the test thread while withDispatcher runs the block on the executor
        // and resumes with the thread name the block returned.
        Object thread = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                AppUtils.withDispatcher(ExecutorsKt.from(executor), (s, c) -> Thread.currentThread().getName(), cont));
        // Shut down only after runBlocking has returned; the assertion message is the thread name
        // itself, so a failure shows where the block ran.
        executor.shutdown();
        assertTrue((String) thread, ((String) thread).startsWith("other"));
    }

    @Test
    public void httpMethodRules() {
        // DELETE invalidates the cache and GET does not; HEAD permits no request body and POST
        // does.
        assertTrue(AppUtils.invalidatesCache("DELETE"));
        assertFalse(AppUtils.invalidatesCache("GET"));
        assertFalse(AppUtils.permitsRequestBody("HEAD"));
        assertTrue(AppUtils.permitsRequestBody("POST"));
    }

    @Test
    public void filterSkipsHolesKeepsIndexesAndStops() {
        // Returns the element itself, so the number's truthiness decides: 0.0 is falsy, while 1.0
        // and 2.0 are truthy.
        Invokable element = (interpreter, args) -> args.get(0);
        // With this flag pair each element is judged on its own: index 0 is kept, the hole at 1 is
        // skipped, 0.0 at 2 is dropped, and 2.0 stays at its original index 3 instead of being
        // packed down.
        JsArray kept = AppUtils.filterWithCallback(array(1.0, null, 0.0, 2.0), interpreter, element, null, true);
        assertTrue(kept.hasIndex(0) && !kept.hasIndex(1) && !kept.hasIndex(2) && kept.hasIndex(3));
        // With the other flag pair the walk stops at the first falsy result: 1.0 is kept, 0.0 ends
        // it and 2.0 is never tested, giving length 1.
        JsArray untilFalse = AppUtils.filterWithCallback(array(1.0, 0.0, 2.0), interpreter, element, false, null);
        assertTrue(untilFalse.hasIndex(0) && untilFalse.length() == 1);
    }

    @Test
    public void reduceRunsFromEitherEnd() {
        // true folds left to right: (1 - 2) - 3 = -4.
        assertEquals(-4.0, ((JsNumber) AppUtils.reduceArray(array(1.0, 2.0, 3.0), interpreter, new ArrayList<>(Arrays.asList(MINUS)), true)).value, 0);
        // false folds from the right end: (3 - 2) - 1 = 0.
        assertEquals(0.0, ((JsNumber) AppUtils.reduceArray(array(1.0, 2.0, 3.0), interpreter, new ArrayList<>(Arrays.asList(MINUS)), false)).value, 0);
        // A second list entry becomes the initial value: 10 - 1 - 2 - 3 = 4.
        assertEquals(4.0, ((JsNumber) AppUtils.reduceArray(array(1.0, 2.0, 3.0), interpreter, new ArrayList<>(Arrays.asList(MINUS, new JsNumber(10.0))), true)).value, 0);
    }

    @Test
    public void reduceRejectsAnEmptyArrayWithoutInitialValueAndANonMethod() {
        try {
            // With no elements and no initial value there is nothing to start the fold with.
            AppUtils.reduceArray(new JsArray(), interpreter, new ArrayList<>(Arrays.asList(MINUS)), true);
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Empty array with no initial value error", e.getMessage());
        }
        try {
            // A JsNumber in the callback slot is refused, even though the array has an element to
            // fold.
            AppUtils.reduceArray(array(1.0), interpreter, new ArrayList<>(Arrays.asList(new JsNumber(1.0))), true);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("Callback should be a method", e.getMessage());
        }
    }

    @Test
    public void throwOnFailureRethrowsWhatCreateFailureWrapped() {
        Exception checked = new Exception("checked");
        // A plain value passes through without throwing.
        AppUtils.throwOnFailure("value");
        try {
            // createFailure wraps a checked exception, and throwOnFailure must throw that exact
            // instance rather than a wrapper.
            AppUtils.throwOnFailure(AppUtils.createFailure(checked));
            fail();
        } catch (Exception e) {
            assertSame(checked, e);
        }
    }

    @Test
    public void setIfAbsentKeepsTheFirstValue() {
        AtomicReference<RuntimeException> reference = new AtomicReference<>();
        RuntimeException first = new RuntimeException("first");
        AppUtils.setIfAbsent(reference, first);
        // Ignored, because the reference already holds a value.
        AppUtils.setIfAbsent(reference, new RuntimeException("second"));
        assertSame(first, reference.get());
    }

    @Test
    public void provideHandsOutANewRegisteredExecutorEachCall() throws Exception {
        // Each AppUtils instance's provide builds a new executor and records it in
        // ExecutorRegistry.executors.
        ExecutorService first = (ExecutorService) new AppUtils().provide();
        ExecutorService second = (ExecutorService) new AppUtils().provide();
        assertNotSame(first, second);
        assertTrue(ExecutorRegistry.executors.contains(first) && ExecutorRegistry.executors.contains(second));
        // The executor runs a submitted task and returns its value.
        assertEquals("ran", first.submit(() -> "ran").get());
        // Both are shut down so their threads do not outlive the test.
        first.shutdown();
        second.shutdown();
    }
}
