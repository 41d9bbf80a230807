package fm.lvxing.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * prepare() builds and configures a new recorder, start() prepares and starts it, and
 * stopRecording stops and releases it. Each new recording needs prepare() again because a released
 * recorder cannot be reused.
 */
public class AudioRecorder {

	private boolean recording = false;

	private String directory;

	private MediaRecorder recorder;

	private String fileName;

	public AudioRecorder(Context context) {
		directory = ImageUtils.getAudioDir(context);
		File dir = new File(directory);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	public void prepare() {
		// Names are timestamps with one-second resolution, so two prepares within the same second
		// share a path.
		fileName = createFileName() + ".aac";
		recorder = new MediaRecorder();
		// directory is joined without a separator, so it must already end with one.
		recorder.setOutputFile(directory + fileName);
		recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
		recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
		recorder.setAudioSamplingRate(16000);
		recorder.setAudioEncodingBitRate(16000);
	}

	private String createFileName() {
		// 命名规则 年_月_日_时分秒
		SimpleDateFormat format = new SimpleDateFormat("yyyy_MM_dd_HHmmss");
		return format.format(new Date(System.currentTimeMillis()));
	}

	public void start() {
		if (!recording) {
			try {
				recorder.prepare();
				recorder.start();
				recording = true;
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	public void stopRecording() {
		if (recording) {
			try {
				recorder.stop();
			} finally {
				recorder.release();
				recording = false;
			}
		}
	}

	public void deleteRecording() {
		File f = new File(directory + fileName);
		f.delete();
	}

	public double getAmplitude() {
		int amplitude = 0;
		// Returns 0 when not recording. getMaxAmplitude reports the peak since its previous call.
		if (recording) {
			try {
				amplitude = recorder.getMaxAmplitude();
			} catch (Exception e) {
				Log.e("nahaowan", e.getMessage());

			}
		}
		return (double) amplitude;
	}

	public String getFilePath() {
		return directory + fileName;
	}

}
