/*
 * Listens to motion sensors on its own background thread and publishes paired readings to
 * Observers, normally at least 100 ms apart unless SensorState asks for a sample now. start2
 * registers this listener for the accelerometer or gravity sensor and for the magnetic-field
 * sensor, through a Handler on a new HandlerThread. If registration fails, start2 reports through
 * the StatusCallback and tears down with stop. onSensorChanged keeps the newest values per slot
 * and, once both slots are fresh, notifies observers with a SensorReading. stop unregisters
 * whatever is registered and quits the thread.
 */
package sensor.monitor;

import android.app.Application;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.cyberfend.cyfsecurity.SensorDataBuilder;

import java.util.Observable;

class SensorCollector extends Observable implements SensorEventListener {
    private Sensor accelSensor;
    private Sensor gyroSensor;
    private Sensor gravitySensor;

    private boolean accelRegistered = false;
    private boolean gyroRegistered = false;
    private boolean gravityRegistered = false;

    private SensorManager sensorManager;
    private HandlerThread handlerThread;
    private final StatusCallback listener;

    /**
     * Each flag is set when its slot gets a new value and cleared after each reading is published,
     * so every reading holds values that arrived after the previous one.
     */
    private boolean accelReady = false;
    private boolean gyroReady = false;
    private boolean unreliable = false;
    /**
     * uptimeMillis of the last published reading, or of start2 before the first reading; used for
     * the 100 ms spacing.
     */
    private long lastSampleTime = 0;
    private float[] accelValues = new float[3];
    private float[] gyroValues = new float[3];
    /**
     * True until the first reading after each start2 call is published; the value is passed into
     * SensorReading.
     */
    private boolean firstSample = true;

    static String accelMissingMsg;
    static String gyroMissingMsg;
    static String accuracyMsg;
    static String sensorErrorMsg;

    static String  serviceName;
    static String startFailMsg;
    static String threadName;

    static String logTag; // Tag used in logging.
    static String failureReason; // Passed to the status callback when the sensors could not be registered.

    static String constructorErrorMsg;
    static String gravityMissingMsg;

    static {
        initStrings(false);
    }

    // Decodes the string constants; a true argument decodes them twice.
    public static void initStrings(boolean inResources) {
        if(inResources) {
            initStrings(false);
        }
        serviceName = SensorDataBuilder.a("");
        startFailMsg = SensorDataBuilder.a("");
        accelMissingMsg = SensorDataBuilder.a("");
        threadName = SensorDataBuilder.a("");
        sensorErrorMsg = SensorDataBuilder.a("");
        logTag = SensorDataBuilder.a("");
        gyroMissingMsg = SensorDataBuilder.a("");
        failureReason = SensorDataBuilder.a("");
        constructorErrorMsg = SensorDataBuilder.a("");
        accuracyMsg = SensorDataBuilder.a("");
        gravityMissingMsg = SensorDataBuilder.a("");
    }

    /**
     * If getSystemService throws NullPointerException, sensorManager stays null; start2 needs it
     * to be non-null.
     */
    SensorCollector(Application app, StatusCallback listener){
        this.listener = listener;
        try {
            sensorManager = (SensorManager)app.getSystemService(serviceName);
        } catch (NullPointerException ex) {
            Logger2.error(logTag, constructorErrorMsg, ex);
            ErrorReporter.report(ex);
        }
    }

    /**
     * Becomes true after any event with SENSOR_STATUS_UNRELIABLE accuracy and is cleared only by
     * stop.
     */
    public boolean isUnreliable() {
        return unreliable;
    }

    public boolean start2()
    {

        //Initialize
        accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // gyroSensor holds the magnetic-field sensor, whose values fill the second slot of each
        // reading.
        gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);

        //Create separate thread to avoid colliding with the UI thread
        handlerThread = new HandlerThread(threadName);
        handlerThread.start();
        // Events arrive on this thread's looper, so onSensorChanged never runs on the caller's
        // thread.
        Handler handler = new Handler(handlerThread.getLooper());

        //Register the event listener to the sensors
        accelRegistered = sensorManager.registerListener(this, accelSensor, SensorManager.SENSOR_DELAY_GAME, handler);
        gyroRegistered = sensorManager.registerListener(this, gyroSensor, SensorManager.SENSOR_DELAY_GAME, handler);

        // The gravity sensor is preferred; fall back to the accel sensor if needed       
	    gravitySensor = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
	    gravityRegistered = sensorManager.registerListener(this, gravitySensor, SensorManager.SENSOR_DELAY_GAME, handler);

	
        // Gravity and accelerometer events both write accelValues, so only one of them stays
        // registered. SensorState.gravitySensorUsed records which one: 1 for gravity, 0 for the
        // accelerometer.
        if (gravityRegistered) {
            // If the gravity sensor is available, unregister the accel sensor		
   	        sensorManager.unregisterListener(this, accelSensor);
	        accelRegistered = false;

            SensorState.gravitySensorUsed = 1;	
		}
		else
            SensorState.gravitySensorUsed = 0;
		
        // Resetting here makes the next reading after a restart count as first, with its interval
        // measured from this call.
        firstSample = true;
        lastSampleTime = SystemClock.uptimeMillis();

        //Ensure that both sensors were registered successfully
        if (((accelRegistered == false) && (gravityRegistered == false)) || (gyroRegistered == false)) {
            Logger2.error(logTag, startFailMsg);
            if (accelRegistered == false)
                Logger2.error(logTag, accelMissingMsg);
            else {
                if (gravityRegistered == false)	   
    	            Logger2.error(logTag, gravityMissingMsg);
            }
            if (gyroRegistered == false)
                Logger2.error(logTag, gyroMissingMsg);

            if (listener != null) listener.onError(failureReason);
            // stop releases whichever listeners did register and quits the HandlerThread, so a
            // failed start leaves nothing running.
            stop();

            return false;
        }

        return true;
    }

    public void stop(){
        if (gyroRegistered){
            sensorManager.unregisterListener(this, gyroSensor);
            gyroRegistered = false;
        }
        
        if (gravityRegistered) {
            sensorManager.unregisterListener(this, gravitySensor);
            gravityRegistered = false;
        }

        if (accelRegistered) {
            sensorManager.unregisterListener(this, accelSensor);
            accelRegistered = false;
        }
        unreliable = false;

        // quitSafely ends the looper after messages already due are handled. start2 creates a new
        // thread each time.
        if (handlerThread != null && handlerThread.isAlive())
            handlerThread.quitSafely();
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        try {
            long now = SystemClock.uptimeMillis();
            SensorReading data = null;

            // An unreliable accuracy is logged once and remembered until the sensors are stopped.
            if (!unreliable && (event.accuracy == SensorManager.SENSOR_STATUS_UNRELIABLE)) {
                Logger2.warn(logTag, accuracyMsg);
                unreliable = true;
            }

            //Update new value
            switch (event.sensor.getType()) {
                case Sensor.TYPE_GRAVITY:
                    accelValues = event.values.clone();
                    accelReady = true;
                    break;
                case Sensor.TYPE_ACCELEROMETER:
                    accelValues = event.values.clone();
                    accelReady = true;
                    break;
                case Sensor.TYPE_MAGNETIC_FIELD:
                    gyroValues = event.values.clone();
                    gyroReady = true;
                    break;             
            }

            //Only report data when both sensors have fresh values and at least 100ms have elapsed or a sample was requested
            if ((accelReady && gyroReady) && ((now - lastSampleTime >= 100) || (SensorState.sampleRequested == 1))) {
                long elapsed = now - lastSampleTime;
                lastSampleTime = now;

                // Any nonzero request value marks the reading as kind 2, and a timed reading is
                // kind 1. Clearing the flag means one request yields one reading.
                boolean ue = (SensorState.sampleRequested != 0);

                SensorState.sampleRequested = 0;
                setChanged();
                // lastSampleTime has already been set to now, so the reading carries the current
                // time.
                data = new SensorReading(accelValues, gyroValues, lastSampleTime, ue ? 2 : 1, firstSample, elapsed);
                notifyObservers(data);

                accelReady = gyroReady = false;
                firstSample = false;
            }
        }
        catch (Exception e) {
            // Errors are logged and reported here, so one bad event does not propagate out of the
            // sensor thread's looper.
            Logger2.warn(logTag, sensorErrorMsg, e);
            ErrorReporter.report(e);
        }

    }
}
