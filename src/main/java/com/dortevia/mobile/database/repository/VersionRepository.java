/*
 * Reads the bundled release-notes.html asset and delivers its text, showing it only once per app
 * version unless asked for it. A version code saved in FishbowlSettings records that the notes
 * were shown. getReleaseNotes emits the text as a Maybe success, or completes empty when the saved
 * code already matches and the call was not manual.
 */
package com.dortevia.mobile.database.repository;

import android.content.Context;

import com.dortevia.mobile.fishbowl.FishbowlSettings;
import com.dortevia.mobile.objects.rxjava.FbMaybeDisposableObserver;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class VersionRepository extends BaseRepository {
	public VersionRepository(Context context, CompositeDisposable compositeDisposable) {
		super(context, compositeDisposable);
	}

	public void getReleaseNotes(boolean manuallyLoaded, FbMaybeDisposableObserver<String> observer) {
		Maybe.<String>create(emitter -> {
			if(!emitter.isDisposed()) {
				final int savedVersionCode = FishbowlSettings.getInt(getContext(), FishbowlSettings.FishbowlPref.KEY_VERSION_CODE);

				// Release notes show once per version unless explicitly requested
				if (!manuallyLoaded && savedVersionCode == 135) {
					emitter.onComplete();
				} else {
					StringBuilder buf = new StringBuilder();
					try {
						// Each line gets a '\n' appended because readLine strips line endings.
						BufferedReader in = new BufferedReader(new InputStreamReader(getContext().getAssets().open("release-notes.html")));
						String str;
						while ((str = in.readLine()) != null) {
							buf.append(str);
							buf.append('\n');
						}
						in.close();
					} catch (IOException e) {
						emitter.tryOnError(e);
					}

					// The code is saved after reading, so the next automatic call with the same
					// value completes empty.
					FishbowlSettings.save(getContext(), FishbowlSettings.FishbowlPref.KEY_VERSION_CODE, Integer.valueOf(135));

					emitter.onSuccess(buf.toString());
				}
			}
		})
		.compose(composeMaybe(observer))
		.subscribe(observer);
	}
}
