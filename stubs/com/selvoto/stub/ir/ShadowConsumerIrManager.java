// Stand-in for the phone's IR emitter (android.hardware.ConsumerIrManager over the consumer_ir
// system service), which Robolectric does not publish: a Robolectric shadow that reports an
// emitter and keeps every transmission so a run can read it back.
package com.selvoto.stub.ir;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {

    /** One transmit call as the emitter received it. */
    public static final class Transmission {
        public final int frequency;
        public final int[] pattern;

        Transmission(int frequency, int[] pattern) {
            this.frequency = frequency;
            this.pattern = pattern;
        }
    }

    private static final List<Transmission> transmissions = new ArrayList<>();
    private static boolean emitterPresent = true;

    @RealObject
    private ConsumerIrManager realManager;

    /** The real constructor looks up the consumer_ir service and throws when it is missing. */
    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return emitterPresent;
    }

    @Implementation
    protected ConsumerIrManager.CarrierFrequencyRange[] getCarrierFrequencies() {
        return new ConsumerIrManager.CarrierFrequencyRange[] {
            // An inner (non-static) class of the manager.
            realManager.new CarrierFrequencyRange(30000, 60000)
        };
    }

    /** Checks what the system service checks, then records the transmission. */
    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        if (!emitterPresent) {
            throw new UnsupportedOperationException("IR emitter not available");
        }
        for (int slice : pattern) {
            if (slice <= 0) {
                throw new IllegalArgumentException("Non-positive IR slice");
            }
        }
        synchronized (transmissions) {
            transmissions.add(new Transmission(carrierFrequency, pattern.clone()));
        }
    }

    public static List<Transmission> getTransmissions() {
        synchronized (transmissions) {
            return new ArrayList<>(transmissions);
        }
    }

    /** Only a test calls this, to stand for a phone without an emitter. */
    public static void setEmitterPresent(boolean present) {
        emitterPresent = present;
    }

    @Resetter
    public static void reset() {
        synchronized (transmissions) {
            transmissions.clear();
        }
        emitterPresent = true;
    }
}
