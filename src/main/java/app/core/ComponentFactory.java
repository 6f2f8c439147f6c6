/*
 * Lazily builds one of several objects chosen by an integer kind: list serializers for report,
 * wallpaper and weather models, a disk cache sized from free storage, a wrapped web URL pattern,
 * or a reflectively opened layout field. The kind is fixed at construction, and each invoke call
 * builds a new object for it. Any throwable raised while building is rethrown unchecked.
 */
package app.core;

import android.os.StatFs;
import android.util.Patterns;

import dralalio.launcher.backend.account.email.model.VerifyEmailRequest;
import dralalio.launcher.backend.analytics.usage.model.UsageReport;
import dralalio.launcher.backend.weather.model.DailyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.HourlyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.MinutelyWeatherDataPoint;
import dralalio.launcher.backend.weather.model.WeatherForecast;
import dralalio.launcher.theming.wallpapers.WallpaperCollectionManifest;
import dralalio.launcher.theming.wallpapers.WallpaperInfo;

import com.bekawestberg.loopinglayout.library.LoopingLayoutManager;

import java.io.File;
import java.lang.reflect.AccessibleObject;
import java.util.regex.Pattern;

public final class ComponentFactory implements PendingValue3 {
	public final int kind;
	public ComponentFactory(int i){
		kind = i;
	}
	
	@Override
	public final Object invoke(){
		try {
			int kind = this.kind;
			// Kinds 0 through 12 have their own cases; any other value, including negatives, falls
			// through to the reflective field lookup.
			switch (kind){
				case 0:
				{
					UsageReport.Companion companion = UsageReport.Companion;
					return new IntSerializer(1);
				}
				case 1:
				{
					UsageReport.Companion companion = UsageReport.Companion;
					return new ListSerializer(UsageReport.FeedEntry.Companion.serializer());
				}
				case 2:
				{
					UsageReport.Companion companion = UsageReport.Companion;
					return new ListSerializer(UsageReport.Launch.Companion.serializer());
				}
				case 3:
				{
					UsageReport.Companion companion = UsageReport.Companion;
					return new ListSerializer(UsageReport.Notification.Companion.serializer());
				}
				case 4:
				{
					UsageReport.Companion companion = UsageReport.Companion;
					return new ListSerializer(UsageReport.Activity.Companion.serializer());
				}
				case 5:
				{
					UsageReport.Companion companion = UsageReport.Companion;
					return new ListSerializer(UsageReport.SurveyResponse.Companion.serializer());
				}
				case 6:
				{
					Dispatcher supervisor = Environments.DISPATCHER;
					final CacheDirectory cache = Environments.APP.openCache("coil3_disk_cache");
					// 10485760 bytes (10 MiB) is kept as the size if anything below throws.
					long sz = 10485760;
					try {
						File file = cache.getCacheDirectory();
						// mkdir makes sure the directory exists, because StatFs rejects a path
						// that is not there.
						file.mkdir();
						final String path = file.getAbsolutePath();
						StatFs statFs = new StatFs(path);
						// The target is 2% of the volume's total bytes, block size times block
						// count; a 1,000,000,000-byte volume gives 20,000,000. That value is
						// passed to Analytics3.clamp together with 10485760 and 262144000.
						sz = Analytics3.clamp((long) (0.02 * (statFs.getBlockSizeLong() * statFs.getBlockCountLong())), 10485760, 262144000); 
					} catch(final Exception ignored){ }
					return new DiskCache(sz,supervisor,cache);
				}
				case 7:
				{
					Pattern copy = Patterns.WEB_URL;
					return new SafePattern(copy);
				}
				case 8:
				{
					VerifyEmailRequest.Companion companion = VerifyEmailRequest.Companion;
					return new ListSerializer(new IntSerializer(3));
				}
				case 9:
				{
					WallpaperCollectionManifest.Companion companion = WallpaperCollectionManifest.Companion;
					return new ListSerializer(WallpaperInfo.Companion.serializer());
				}
				case 10:
				{
					WeatherForecast.Companion companion = WeatherForecast.Companion;
					return new ListSerializer(MinutelyWeatherDataPoint.$serializer.INSTANCE);
				}
				case 11:
				{
					WeatherForecast.Companion companion = WeatherForecast.Companion;
					return new ListSerializer(HourlyWeatherDataPoint.$serializer.INSTANCE);
				}
				case 12:
				{
					WeatherForecast.Companion companion = WeatherForecast.Companion;
					return new ListSerializer(DailyWeatherDataPoint.$serializer.INSTANCE);
				}
				default:
				{
					// The field is made accessible so that callers can read or write it even
					// though it is not public.
					AccessibleObject field = LoopingLayoutManager.class.getDeclaredField("extraLayoutSpace");
					field.setAccessible(true);
					return field;
				}
			}
		} catch (Throwable thrown) {
			// Checked exceptions such as NoSuchFieldException leave invoke without being declared
			// or wrapped.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// Because the cast to T is unchecked, the original throwable is thrown unchanged; the
		// return type only lets callers write throw.
		throw (T) thrown;
	}
}
