/*
 * Invokes an inherited reflected method with a null receiver, so the method is static, and stores
 * the two longs parsed from its string reply into a shared proto builder. execute reads a boolean
 * flag from ClientConfig and passes it along with the context's target. Reflection exceptions
 * propagate to the caller.
 */
package app.signal;

import client.ClientConfig;

import java.lang.reflect.InvocationTargetException;

public final class ProtoRequestTask extends ReflectiveTask {
    public ProtoRequestTask(TaskContext taskContext, ProtoBuilder message, int index) {
        super(taskContext, "1j4REQrMq1PMMKcExjoDOWyg20MvDt1CpdYWmGJKkBHqeSdI3MLMTN450gavv1ax", "+CSy04pbaNmfYabphDw6y2+2ItqWaZsAKvDsoou4NgR=", message, index, 3);
    }

    @Override
    public final void execute() throws IllegalAccessException, InvocationTargetException {
        Flag flag = Flags.reflectionFlag;
        boolean enabled = (Boolean) ClientConfig.instance.flagReader.get(flag);
        String response = (String) this.method.invoke(null, this.context.target, enabled);
        ValuePair values = new ValuePair(response);
        // Locking on the builder keeps both writes together when other tasks share the builder.
        // copyOnWrite is called before each setter on builder.instance.
        synchronized (this.builder) {
            ProtoBuilder builder = this.builder;
            long first = values.first;
            builder.copyOnWrite();
            SignalProto.setFirstValue(builder.instance, first);
            ProtoBuilder currentBuilder = this.builder;
            long second = values.second;
            currentBuilder.copyOnWrite();
            SignalProto.setSecondValue(currentBuilder.instance, second);
        }
    }
}
