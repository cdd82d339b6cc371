package com.s.reader;

import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.s.bytes.SecureBytes;
import com.s.eh.CipherKit;
import com.s.error.ReaderException;
import com.s.reflect.MethodCache;
import com.s.report.ReportData;
import com.s.contactless.response.RelayResistanceParser;
import com.s.response.ResponseParser;
import com.s.store.TagStore;
import com.gardatia.kernel.ChannelFactory;
import com.gardatia.kernel.DataElement;
import com.gardatia.kernel.DeviceState;
import com.s.trace.Tracer;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TagProcessor {

	// Seed mixed into the string cipher.
	private static long cipherSeed = 8075488657498035825L;

	private final ResponseParser response;

	private final TagStore dataManager;
	private final TagStore cache;

    private final Tracer tracer = Tracer.create("ContactlessReaderSdk::core",
            "Connect", "3.0.6");

	public TagProcessor(TagStore dataManager, TagStore cache, ResponseParser response) {
		this.dataManager = dataManager;
		this.response = response;
		this.cache = cache;
	}


    /**
	 * <p>
	 * Searches the terminal cache for the tags of unknown source.
	 * A cached tag is replaced by the cached definition carrying the read value;
	 * a cached tag without a read value is left out of the result.
	 *
	 * @param tags We search for the matching tags in the terminal cache
	 * @return the list of tags with the terminal cached values applied
	 */
	private List<DeviceState> mapTags(final List<DeviceState> tags) {
		final List<DeviceState> mergedTags = new ArrayList<>();
		for (DeviceState tag : tags) {
			if(tag.getSource() == DataElement.Source.UNKNOWN) {

				final DeviceState cachedTag = cache.get(tag.getTag());
				if(cachedTag != null) {
					if (tag.getValue() != null && !tag.getValue().isEmpty()) {
						final DeviceState mergedTag = new DeviceState(new DataElement(cachedTag.getTag(), cachedTag.getName(), cachedTag.getSource()), tag.getValue());
						mergedTags.add(mergedTag);

						//A CARD tag cached without a value is updated in the cache.
						if(cachedTag.getSource() == DataElement.Source.CARD && (cachedTag.getValue() == null || cachedTag.getValue().isEmpty())) {
							cache.put(mergedTag);
						}
					}
				} else {
					mergedTags.add(tag);
				}
			} else {
				mergedTags.add(tag);
			}
		}
		return mergedTags;
	}


	/**
	 * <p>
	 * Looks for tags which already have a value in the data manager. Throws an exception if there are some (which means we have a duplicate)
	 * @param tags the tags to check
	 */
	private void checkDuplicates(final List<DeviceState> tags) throws ReaderException {
		for(DeviceState tag : tags) {
			if(dataManager.get(tag.getTag()) != null && dataManager.get(tag.getTag()).getValue() != null && !dataManager.get(tag.getTag()).getValue().isEmpty()) {
				// Cannot have duplicates in the Data Manager.
				String.valueOf(SecureBytes.of(tag.getTag()));
				final String tagValue = String.valueOf(SecureBytes.of(tag.getTag()));
				throw new ReaderException("Tag already present in Data Manager : " + tagValue);
			}
		}
	}

	// Decodes an obfuscated string; the result is stored in out[0].
	private static void decrypt(int offset, String encoded, Object[] out) {
		try {
			char[] chars = (char[]) (encoded != null ? encoded.toCharArray() : encoded);
			CipherKit state = new CipherKit();
			char[] result = CipherKit.transform(cipherSeed ^ 0x69c7c7ffa110171eL, chars, offset);
			state.index = 4;
			while (state.index < result.length) {
				int current = state.index;
				state.position = current - 4;
				Object[] charArgs = new Object[]{(long) (result[current] ^ result[current % 4]), (long) state.position, cipherSeed};
				try {
					Object charMethod = MethodCache.lookup(247012982);
					if (charMethod == null) {
						charMethod = MethodCache.load(42752 - (ViewConfiguration.getTouchSlop() >> 8),
								View.resolveSizeAndState(0, 0, 0) + 45,
								(char) (View.getDefaultSize(0, 0) + 4470), -508340271, false, "",
								new Class[]{long.class, long.class, long.class});
					}
					result[current] = (Character) ((Method) charMethod).invoke(null, charArgs);
					Object[] stepArgs = new Object[]{state, state};
					Object stepMethod = MethodCache.lookup(1070275959);
					if (stepMethod == null) {
						stepMethod = MethodCache.load(AndroidCharacter.getMirror('0') + 21800,
								android.os.Process.getGidForName("") + 38,
								(char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)), -792636208, false, "",
								new Class[]{Object.class, Object.class});
					}
					((Method) stepMethod).invoke(null, stepArgs);
				} catch (Throwable error) {
					Throwable cause = error.getCause();
					if (cause != null) {
						throw cause;
					}
					throw error;
				}
			}
			out[0] = new String(result, 4, result.length - 4);
		} catch (Throwable thrown) {
			throw rethrow(thrown);
		}
	}

	/**
	 * Reads the tags of the report data.
	 *
	 * For a DOL request the tags are checked for duplicates and mapped with the
	 * terminal cache. Otherwise the unsupported tags are dropped, the remaining
	 * tags are written to the Data Manager, and the mapped tags are returned
	 * without the unknown-source tags that are not cached as CARD tags.
	 *
	 * @param reportData  the Data to read
	 * @return the list of tags
	 */
	public List<DeviceState> readTags(final ReportData reportData) throws ReaderException {

		final List<DeviceState> tags = this.response.parse(reportData);
		try {
			if (reportData.isDolRequest()) { // Only query Data Manager if you want DOL.
				if(this.response instanceof RelayResistanceParser) {
					return tags;
				} else {
					checkDuplicates(tags);
					return mapTags(tags);
				}
			}
			else {
				// Drop the tags of known source that are not supported.
				List<Integer> tagFileReferences = ChannelFactory.supportedTags();
				for (Iterator<DeviceState> iter = tags.iterator(); iter.hasNext();) {
					final DeviceState tag = iter.next();
					if(tag.getSource() != DataElement.Source.UNKNOWN) {
						if (!tagFileReferences.contains(tag.getTag())) {
							SecureBytes.of(tag.getTag()).wipe();
							iter.remove();
						}
					}
				}
				checkDuplicates(tags);
				final List<DeviceState> allTags = mapTags(tags);


				//Fill the Data Manager with tags.
				List<DeviceState> tagsList = new ArrayList<>();

				dataManager.process(ChannelFactory.command(-16777179, SecureBytes.allocate(0)));

                for (Iterator<DeviceState> iter = allTags.iterator(); iter.hasNext(); ) {
                    final DeviceState tag = iter.next();
                    // Every tag but 0x9F4B is written to the Data Manager.
                    if (tag.getTag() != 40779) {
                        tagsList.add(tag);
                    }

                    //Remove the unknown-source tags that are not cached as CARD tags
                    if (tag.getSource() == DataElement.Source.UNKNOWN) {
                        final DeviceState cachedTag = cache.get(tag.getTag());
                        if (cachedTag == null || cachedTag.getSource() != DataElement.Source.CARD) {
                            iter.remove();
                        }
                    }
                }

				// save the tags into the Data Manager as tag, length and value
				if(!tagsList.isEmpty()) {
					SecureBytes buffer = SecureBytes.allocate(0);
					for (DeviceState tag : tagsList) {
						buffer.append(SecureBytes.of(tag.getTag()));
						buffer.append(SecureBytes.of(tag.getValue().length()));
						buffer.append(tag.getValue());
					}
					SecureBytes.copyOf(buffer).wipe();
					dataManager.process(ChannelFactory.command(-16777179, buffer));
				}

				return allTags;

			}
		} catch(Exception e) {
			String message;
			try {
				int offset = 1 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
				Object[] decoded = new Object[1];
				decrypt(offset, "", decoded);
				message = (String) Throwable.class.getMethod((String) decoded[0], (Class<?>[]) null).invoke(e, (Object[]) null);
			} catch (Throwable reflectionError) {
				Throwable cause = reflectionError.getCause();
				if (cause != null) {
					throw rethrow(cause);
				}
				throw rethrow(reflectionError);
			}
			throw new ReaderException(message);
		}
	}

	// Throws the given throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
