/*
 * Rebuilds objects from an Android Parcel in one of 29 shapes, chosen once by the integer given to
 * the constructor: types 0 to 27 each have a branch, and every other value goes to a final default
 * branch. Types 0, 1 and 2 read plain ints and int arrays in a fixed order. Type 21 hands the
 * whole parcel to ParcelImpl.CREATOR. All other types get an end position from
 * ParcelReader.validateHeader, then loop over tagged fields until that position, dispatching on
 * the low 16 bits of each field header and skipping ids they do not handle. Values collect in
 * locals that start at per-type defaults, so an absent field keeps its default and a repeated
 * field keeps its last value; the object is built only after the loop and ParcelReader.ensureEnd.
 * newArray maps the same type numbers to array classes, so its switch must stay in step with
 * createFromParcel.
 */
package app.parcel;

import auth.ConnectionRecord;
import auth.IntentExtra;
import auth.StringListRecord;

import internal.ConnectionOptions;
import internal.ParcelableItem;

import location.ClientConfig;
import location.ClientInfo;
import location.LocationRequestData;
import location.SessionRequest;
import location.StatusResult;

import metrics.BundleHolder;
import metrics.BundleWrapper;
import metrics.CountedRecord;
import metrics.DetailedRecord;
import metrics.SearchResultRecord;
import metrics.TimedRecord;
import metrics.TypedValueRecord;

import payload.ByteRecordB;
import payload.ByteRecordC;
import payload.ByteRecordD;
import payload.IntentRecord;
import payload.RemoteViewsRecord;

import payment.AddressRecord;
import payment.CardInfoRecord;
import payment.CardRequirements;
import payment.DefaultRecord;
import payment.MaskRecord;
import payment.PaymentRecord;
import payment.ShippingRecord;
import payment.TransactionRecord;

import serialization.ParcelReader;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.RemoteViews;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.Feature;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.identity.intents.model.UserAddress;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

/** Creates one of several parcelable types, chosen by {@link #type}. */
public final class TypedParcelCreator implements Parcelable.Creator {

    /**
     * Selects the branch in both createFromParcel and newArray. It is final, so one instance
     * always decodes a single kind. Any value other than 0 to 27, negatives included, reaches the
     * default branches, which build DefaultRecord.
     */
    public final int type;

    /**
     * Stores the selector without a range check, so an out-of-range number is not rejected here
     * and maps to DefaultRecord in both methods.
     */
    public TypedParcelCreator(int i) {
        this.type = i;
    }

    /**
     * Reads one object starting at the parcel's current data position and leaves the position
     * after what it consumed. Callers that read several values in a row depend on each branch
     * consuming exactly its own bytes. The return type is Object, so callers cast to the class
     * that matches type.
     */
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // Each case must read values in the same order and form the writer used. Branches 0 to 2
        // carry no length or field tags, so they cannot realign after a mismatch.
        switch (this.type) {
            case 0:
                // Three raw ints in a fixed order: width, height, then a lock flag.
                SizeInfo sizeInfo = new SizeInfo();
                sizeInfo.width = parcel.readInt();
                sizeInfo.height = parcel.readInt();
                // Only the exact value 1 gives true; 0, 2 and -1 all give false, unlike the
                // optional Boolean in type 19, where any non-zero int counts as true.
                sizeInfo.locked = parcel.readInt() == 1;
                return sizeInfo;
            case 1:
                RectBounds rectBounds = new RectBounds();
                // Starts with the same three-int layout as type 0 and then adds a count-prefixed
                // int array.
                rectBounds.position = parcel.readInt();
                rectBounds.direction = parcel.readInt();
                rectBounds.enabled = parcel.readInt() == 1;
                // The count is always consumed. With a count of 0 or less, nothing more is read
                // and offsets keeps whatever the new object holds, so the writer must not place
                // elements after a non-positive count.
                int count = parcel.readInt();
                if (count > 0) {
                    // The array is attached to the object before it is filled, and readIntArray
                    // fills it in place; for example, a count of 3 fills values[0] to values[2].
                    int[] values = new int[count];
                    rectBounds.offsets = values;
                    parcel.readIntArray(values);
                }
                return rectBounds;
            case 2:
                // A list layout made of plain ints: position and offset, two count-prefixed int
                // arrays, three flags, then a list of RectBounds.
                ListBounds listBounds = new ListBounds();
                listBounds.position = parcel.readInt();
                listBounds.offset = parcel.readInt();
                int offsetCount = parcel.readInt();
                // offsetCount is stored on the object even when it is zero or negative, so the
                // count is available whether or not offsets was filled.
                listBounds.offsetCount = offsetCount;
                if (offsetCount > 0) {
                    int[] offsetValues = new int[offsetCount];
                    listBounds.offsets = offsetValues;
                    parcel.readIntArray(offsetValues);
                }
                // Read only after the offsets array is consumed, so the two arrays must appear in
                // this order in the parcel.
                int lookupCount = parcel.readInt();
                listBounds.lookupCount = lookupCount;
                if (lookupCount > 0) {
                    int[] lookupValues = new int[lookupCount];
                    listBounds.lookup = lookupValues;
                    parcel.readIntArray(lookupValues);
                }
                // Three flags in a fixed order, each true only for the exact value 1.
                listBounds.reversed = parcel.readInt() == 1;
                listBounds.fromEnd = parcel.readInt() == 1;
                listBounds.rightToLeft = parcel.readInt() == 1;
                // Elements are resolved with the class loader of RectBounds. The list is the last
                // value read, and nothing checks the position afterwards.
                listBounds.items = parcel.readArrayList(RectBounds.class.getClassLoader());
                return listBounds;
            case 3:
                // validateHeader returns a position that the loop below compares against
                // dataPosition, reading one field header at a time until it reaches that position.
                int end3 = ParcelReader.validateHeader(parcel);
                // Each local keeps its null or 0 start value if its field never appears, and a
                // field that appears twice overwrites the earlier value.
                IBinder sessionBinder = null;
                IBinder sessionBinder2 = null;
                PendingIntent sessionIntent = null;
                String sessionTag = null;
                int sessionVersion = 0;
                // The loop condition is the only exit, so every branch must move the position
                // forward by reading or skipping its field.
                while (parcel.dataPosition() < end3) {
                    int header3 = parcel.readInt();
                    // The cast keeps only the low 16 bits as the field id; for example, a header
                    // of 0x00200004 dispatches as id 4. The full header is still passed to every
                    // ParcelReader call.
                    char field3 = (char) header3;
                    if (field3 == 1) {
                        sessionVersion = ParcelReader.readInt(parcel, header3);
                    } else if (field3 == 2) {
                        // Ids 2 and 3 are both binders and go to different constructor positions,
                        // so exchanging these two branches would swap the binders without any
                        // error.
                        sessionBinder = ParcelReader.readBinder(parcel, header3);
                    } else if (field3 == 3) {
                        sessionBinder2 = ParcelReader.readBinder(parcel, header3);
                    } else if (field3 == 4) {
                        sessionIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header3, PendingIntent.CREATOR);
                    } else if (field3 != 6) {
                        ParcelReader.skipField(parcel, header3);
                    } else {
                        sessionTag = ParcelReader.readString(parcel, header3);
                    }
                }
                // The loop stops once the position is at or beyond end, and this call receives the
                // same end value after the last field has been read.
                ParcelReader.ensureEnd(parcel, end3);
                // Arguments follow id order 1, 2, 3, 4 and 6.
                return new SessionRequest(sessionVersion, sessionBinder, sessionBinder2, sessionIntent, sessionTag);
            case 4:
                // Uses the same tagged loop as type 3, but dispatches through a switch on the
                // 16-bit field id.
                int end4 = ParcelReader.validateHeader(parcel);
                LocationRequest locationRequest = null;
                ArrayList itemList = null;
                boolean locationFlag = false;
                boolean locationFlag2 = false;
                boolean locationFlag3 = false;
                boolean locationFlag4 = false;
                // This value is kept when id 14 is absent, so such a parcel yields the largest
                // long rather than 0.
                long timeLimit = Long.MAX_VALUE;
                while (parcel.dataPosition() < end4) {
                    int header4 = parcel.readInt();
                    switch ((char) header4) {
                        case 1:
                            locationRequest = (LocationRequest) ParcelReader.readParcelable(parcel, header4, LocationRequest.CREATOR);
                            break;
                        case 5:
                            // A typed list decoded through ParcelableItem.CREATOR. It stays null,
                            // not empty, when id 5 is absent.
                            itemList = ParcelReader.readTypedList(parcel, header4, ParcelableItem.CREATOR);
                            break;
                        // Ids 7 and 10 are listed only to share the default path, so their data is
                        // skipped like that of any unknown id.
                        case 7:
                        case 10:
                        default:
                            ParcelReader.skipField(parcel, header4);
                            break;
                        // Char literals stand for ids here: '\b' is 8, '\t' is 9, '\f' is 12 and
                        // '\r' is 13, while 11 and 14 are written as numbers. The four booleans
                        // therefore come from ids 8, 9, 11 and 12.
                        case '\b':
                            locationFlag = ParcelReader.readBoolean(parcel, header4);
                            break;
                        case '\t':
                            locationFlag2 = ParcelReader.readBoolean(parcel, header4);
                            break;
                        case 11:
                            locationFlag3 = ParcelReader.readBoolean(parcel, header4);
                            break;
                        case '\f':
                            locationFlag4 = ParcelReader.readBoolean(parcel, header4);
                            break;
                        case '\r':
                            // Read to advance past the field; the value is not used.
                            ParcelReader.readString(parcel, header4);
                            break;
                        case 14:
                            timeLimit = ParcelReader.readLong(parcel, header4);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, end4);
                // Id 13 is consumed but not passed on, so the seven arguments come from ids 1, 5,
                // 8, 9, 11, 12 and 14.
                return new LocationRequestData(locationRequest, itemList, locationFlag, locationFlag2, locationFlag3, locationFlag4, timeLimit);
            case 5:
                int end5 = ParcelReader.validateHeader(parcel);
                // Unlike most locals in this class, configType starts at 1, so a parcel without id
                // 1 yields 1 rather than 0.
                int configType = 1;
                LocationRequestData requestData = null;
                IBinder configBinder = null;
                IBinder configBinder2 = null;
                PendingIntent configIntent = null;
                IBinder configBinder3 = null;
                String configTag = null;
                while (parcel.dataPosition() < end5) {
                    int header5 = parcel.readInt();
                    switch ((char) header5) {
                        case 1:
                            configType = ParcelReader.readInt(parcel, header5);
                            break;
                        case 2:
                            // The nested LocationRequestData is read through its own CREATOR and
                            // stored as a single value.
                            requestData = (LocationRequestData) ParcelReader.readParcelable(parcel, header5, LocationRequestData.CREATOR);
                            break;
                        case 3:
                            configBinder = ParcelReader.readBinder(parcel, header5);
                            break;
                        case 4:
                            configIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header5, PendingIntent.CREATOR);
                            break;
                        case 5:
                            configBinder2 = ParcelReader.readBinder(parcel, header5);
                            break;
                        case 6:
                            configBinder3 = ParcelReader.readBinder(parcel, header5);
                            break;
                        // Id 7 is named only to share the skip path with unknown ids.
                        case 7:
                        default:
                            ParcelReader.skipField(parcel, header5);
                            break;
                        case '\b':
                            // '\b' is id 8, the tag string.
                            configTag = ParcelReader.readString(parcel, header5);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, end5);
                // configBinder2 (id 5) comes before configIntent (id 4) in the argument list, so
                // argument order does not follow id order here; keep locals and positions matched
                // when editing.
                return new ClientConfig(configType, requestData, configBinder, configBinder2, configIntent, configBinder3, configTag);
            case 6:
                // The outer test singles out '\b' (id 8); the inner chain handles ids 1, 3, 4, 6
                // and 7 and skips every other id.
                int end6 = ParcelReader.validateHeader(parcel);
                String clientName = null;
                String clientPackage = null;
                String clientTag = null;
                ArrayList clientItems = null;
                ClientInfo parentClient = null;
                int clientVersion = 0;
                while (parcel.dataPosition() < end6) {
                    int header6 = parcel.readInt();
                    char field6 = (char) header6;
                    if (field6 != '\b') {
                        if (field6 == 1) {
                            clientVersion = ParcelReader.readInt(parcel, header6);
                        } else if (field6 == 3) {
                            clientName = ParcelReader.readString(parcel, header6);
                        } else if (field6 == 4) {
                            clientPackage = ParcelReader.readString(parcel, header6);
                        } else if (field6 == 6) {
                            clientTag = ParcelReader.readString(parcel, header6);
                        } else if (field6 != 7) {
                            ParcelReader.skipField(parcel, header6);
                        } else {
                            // Id 7 holds another ClientInfo read through ClientInfo.CREATOR, so a
                            // record can carry a nested record of the same class, as deep as the
                            // parcel holds.
                            parentClient = (ClientInfo) ParcelReader.readParcelable(parcel, header6, ClientInfo.CREATOR);
                        }
                    } else {
                        // Id 8 is a typed list of Feature objects and stays null when absent.
                        clientItems = ParcelReader.readTypedList(parcel, header6, Feature.CREATOR);
                    }
                }
                ParcelReader.ensureEnd(parcel, end6);
                // Name, package and tag come from ids 3, 4 and 6, in that argument order.
                return new ClientInfo(clientVersion, clientName, clientPackage, clientTag, clientItems, parentClient);
            case 7:
                // Reads only id 1, as a Status through Status.CREATOR, and skips every other
                // field. The result wraps null if id 1 never appears.
                int end7 = ParcelReader.validateHeader(parcel);
                Status status = null;
                while (parcel.dataPosition() < end7) {
                    int header7 = parcel.readInt();
                    if (((char) header7) != 1) {
                        ParcelReader.skipField(parcel, header7);
                    } else {
                        status = (Status) ParcelReader.readParcelable(parcel, header7, Status.CREATOR);
                    }
                }
                ParcelReader.ensureEnd(parcel, end7);
                return new StatusResult(status);
            case 8:
                // Types 8, 9 and 10 each read a single byte array but accept different ids: 2 for
                // types 8 and 9, 1 for type 10. A byte array stored under id 1 is skipped by types
                // 8 and 9, which then hold null.
                int end8 = ParcelReader.validateHeader(parcel);
                byte[] bytesB = null;
                while (parcel.dataPosition() < end8) {
                    int header8 = parcel.readInt();
                    if (((char) header8) != 2) {
                        ParcelReader.skipField(parcel, header8);
                    } else {
                        bytesB = ParcelReader.readByteArray(parcel, header8);
                    }
                }
                ParcelReader.ensureEnd(parcel, end8);
                return new ByteRecordB(bytesB);
            case 9:
                // Same as type 8, with id 2, but builds ByteRecordC.
                int end9 = ParcelReader.validateHeader(parcel);
                byte[] bytesC = null;
                while (parcel.dataPosition() < end9) {
                    int header9 = parcel.readInt();
                    if (((char) header9) != 2) {
                        ParcelReader.skipField(parcel, header9);
                    } else {
                        bytesC = ParcelReader.readByteArray(parcel, header9);
                    }
                }
                ParcelReader.ensureEnd(parcel, end9);
                return new ByteRecordC(bytesC);
            case 10:
                // Unlike types 8 and 9, this type expects the byte array under id 1.
                int end10 = ParcelReader.validateHeader(parcel);
                byte[] bytesD = null;
                while (parcel.dataPosition() < end10) {
                    int header10 = parcel.readInt();
                    if (((char) header10) != 1) {
                        ParcelReader.skipField(parcel, header10);
                    } else {
                        bytesD = ParcelReader.readByteArray(parcel, header10);
                    }
                }
                ParcelReader.ensureEnd(parcel, end10);
                return new ByteRecordD(bytesD);
            case 11:
                // Reads one PendingIntent under id 1 through PendingIntent.CREATOR; the result
                // holds null if that id is absent.
                int end11 = ParcelReader.validateHeader(parcel);
                PendingIntent recordIntent = null;
                while (parcel.dataPosition() < end11) {
                    int header11 = parcel.readInt();
                    if (((char) header11) != 1) {
                        ParcelReader.skipField(parcel, header11);
                    } else {
                        recordIntent = (PendingIntent) ParcelReader.readParcelable(parcel, header11, PendingIntent.CREATOR);
                    }
                }
                ParcelReader.ensureEnd(parcel, end11);
                return new IntentRecord(recordIntent);
            case 12:
                // RemoteViewsRecord is filled by field assignment after the loop rather than
                // through a constructor.
                int end12 = ParcelReader.validateHeader(parcel);
                String[] names = null;
                int[] ids = null;
                RemoteViews remoteViews = null;
                byte[] viewData = null;
                while (parcel.dataPosition() < end12) {
                    int header12 = parcel.readInt();
                    char field12 = (char) header12;
                    // Ids 1 to 4 hold a string array, an int array, a RemoteViews and a byte
                    // array, and each stays null if missing.
                    if (field12 == 1) {
                        names = ParcelReader.readStringArray(parcel, header12);
                    } else if (field12 == 2) {
                        ids = ParcelReader.readIntArray(parcel, header12);
                    } else if (field12 == 3) {
                        remoteViews = (RemoteViews) ParcelReader.readParcelable(parcel, header12, RemoteViews.CREATOR);
                    } else if (field12 != 4) {
                        ParcelReader.skipField(parcel, header12);
                    } else {
                        viewData = ParcelReader.readByteArray(parcel, header12);
                    }
                }
                ParcelReader.ensureEnd(parcel, end12);
                RemoteViewsRecord remoteViewsRecord = new RemoteViewsRecord();
                remoteViewsRecord.names = names;
                remoteViewsRecord.ids = ids;
                remoteViewsRecord.views = remoteViews;
                remoteViewsRecord.data = viewData;
                return remoteViewsRecord;
            case 13:
                // Latitude and longitude are ids 2 and 3, and each stays 0.0 when absent.
                int end13 = ParcelReader.validateHeader(parcel);
                double latitude = 0.0d;
                double longitude = 0.0d;
                while (parcel.dataPosition() < end13) {
                    int header13 = parcel.readInt();
                    char field13 = (char) header13;
                    if (field13 == 2) {
                        // The double is read directly from the parcel rather than through a
                        // ParcelReader helper, so the header is first checked against an expected
                        // size of 8.
                        ParcelReader.ensureFieldSize(parcel, header13, 8);
                        latitude = parcel.readDouble();
                    } else if (field13 != 3) {
                        ParcelReader.skipField(parcel, header13);
                    } else {
                        ParcelReader.ensureFieldSize(parcel, header13, 8);
                        longitude = parcel.readDouble();
                    }
                }
                ParcelReader.ensureEnd(parcel, end13);
                // If both ids are missing, the coordinates passed on are 0.0 and 0.0.
                return new LatLng(latitude, longitude);
            case 14:
                // Handles ids 2 to 12; id 1 and any id above 12 go to skipField.
                int end14 = ParcelReader.validateHeader(parcel);
                String searchText = null;
                String searchText2 = null;
                TypedValueRecord typedValueRecord = null;
                String searchText3 = null;
                TimedRecord timedRecord = null;
                TimedRecord timedRecord2 = null;
                TimedRecord timedRecord3 = null;
                long searchTime = 0;
                long searchTime2 = 0;
                long searchTime3 = 0;
                boolean searchFlag = false;
                while (parcel.dataPosition() < end14) {
                    int header14 = parcel.readInt();
                    switch ((char) header14) {
                        case 2:
                            searchText = ParcelReader.readString(parcel, header14);
                            break;
                        case 3:
                            searchText2 = ParcelReader.readString(parcel, header14);
                            break;
                        case 4:
                            // Id 4 is a nested TypedValueRecord, the same class that type 20 of
                            // this switch produces.
                            typedValueRecord = (TypedValueRecord) ParcelReader.readParcelable(parcel, header14, TypedValueRecord.CREATOR);
                            break;
                        case 5:
                            searchTime = ParcelReader.readLong(parcel, header14);
                            break;
                        case 6:
                            searchFlag = ParcelReader.readBoolean(parcel, header14);
                            break;
                        case 7:
                            searchText3 = ParcelReader.readString(parcel, header14);
                            break;
                        case '\b':
                            // Ids 8, 10 and 12 each hold a TimedRecord, and ids 9 and 11 hold
                            // longs; '\b', '\t', '\n' and '\f' are 8, 9, 10 and 12.
                            timedRecord = (TimedRecord) ParcelReader.readParcelable(parcel, header14, TimedRecord.CREATOR);
                            break;
                        case '\t':
                            searchTime2 = ParcelReader.readLong(parcel, header14);
                            break;
                        case '\n':
                            timedRecord2 = (TimedRecord) ParcelReader.readParcelable(parcel, header14, TimedRecord.CREATOR);
                            break;
                        case 11:
                            searchTime3 = ParcelReader.readLong(parcel, header14);
                            break;
                        case '\f':
                            timedRecord3 = (TimedRecord) ParcelReader.readParcelable(parcel, header14, TimedRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header14);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, end14);
                // Argument order matches id order from 2 to 12, so a new field belongs at the
                // position of its id.
                return new SearchResultRecord(searchText, searchText2, typedValueRecord, searchTime, searchFlag, searchText3, timedRecord, searchTime2, timedRecord2, searchTime3, timedRecord3);
            case 15:
                // Types 15 and 16 each read one Bundle, from id 1 for BundleHolder and from id 2
                // for BundleWrapper.
                int end15 = ParcelReader.validateHeader(parcel);
                Bundle holderBundle = null;
                while (parcel.dataPosition() < end15) {
                    int header15 = parcel.readInt();
                    if (((char) header15) != 1) {
                        ParcelReader.skipField(parcel, header15);
                    } else {
                        holderBundle = ParcelReader.readBundle(parcel, header15);
                    }
                }
                ParcelReader.ensureEnd(parcel, end15);
                return new BundleHolder(holderBundle);
            case 16:
                // Same as type 15, but expects the Bundle under id 2.
                int end16 = ParcelReader.validateHeader(parcel);
                Bundle wrapperBundle = null;
                while (parcel.dataPosition() < end16) {
                    int header16 = parcel.readInt();
                    if (((char) header16) != 2) {
                        ParcelReader.skipField(parcel, header16);
                    } else {
                        wrapperBundle = ParcelReader.readBundle(parcel, header16);
                    }
                }
                ParcelReader.ensureEnd(parcel, end16);
                return new BundleWrapper(wrapperBundle);
            case 17:
                // Reads a string under id 2, a nested BundleWrapper under id 3, a string under id
                // 4 and a long under id 5.
                int end17 = ParcelReader.validateHeader(parcel);
                BundleWrapper bundleWrapper = null;
                String timedName = null;
                String timedOrigin = null;
                long timedAt = 0;
                while (parcel.dataPosition() < end17) {
                    int header17 = parcel.readInt();
                    char field17 = (char) header17;
                    if (field17 == 2) {
                        timedName = ParcelReader.readString(parcel, header17);
                    } else if (field17 == 3) {
                        // Read through BundleWrapper.CREATOR; type 16 of this switch builds the
                        // same class from a single Bundle.
                        bundleWrapper = (BundleWrapper) ParcelReader.readParcelable(parcel, header17, BundleWrapper.CREATOR);
                    } else if (field17 == 4) {
                        timedOrigin = ParcelReader.readString(parcel, header17);
                    } else if (field17 != 5) {
                        ParcelReader.skipField(parcel, header17);
                    } else {
                        timedAt = ParcelReader.readLong(parcel, header17);
                    }
                }
                ParcelReader.ensureEnd(parcel, end17);
                return new TimedRecord(timedName, bundleWrapper, timedOrigin, timedAt);
            case 18:
                // Reads a name under id 1, a long under id 2 and an int under id 3.
                int end18 = ParcelReader.validateHeader(parcel);
                String countedName = null;
                long countedTime = 0;
                int countedValue = 0;
                while (parcel.dataPosition() < end18) {
                    int header18 = parcel.readInt();
                    char field18 = (char) header18;
                    if (field18 == 1) {
                        countedName = ParcelReader.readString(parcel, header18);
                    } else if (field18 == 2) {
                        countedTime = ParcelReader.readLong(parcel, header18);
                    } else if (field18 != 3) {
                        ParcelReader.skipField(parcel, header18);
                    } else {
                        countedValue = ParcelReader.readInt(parcel, header18);
                    }
                }
                ParcelReader.ensureEnd(parcel, end18);
                // The int (id 3) comes before the long (id 2) in the arguments, so argument order
                // differs from id order here.
                return new CountedRecord(countedName, countedValue, countedTime);
            case 19:
                // The largest layout in this class. Each local is named after its field id, so
                // detailText12 holds id 12. Ids 1, 17, 20 and 33 have no case and are skipped, as
                // is any id above 36.
                int end19 = ParcelReader.validateHeader(parcel);
                String detailText2 = null;
                String detailText3 = null;
                String detailText4 = null;
                String detailText5 = null;
                String detailText8 = null;
                String detailText12 = null;
                String detailText19 = null;
                Boolean detailOptional21 = null;
                ArrayList detailList23 = null;
                String detailText24 = null;
                String detailText27 = null;
                String detailText35 = null;
                long detailTime6 = 0;
                long detailTime7 = 0;
                long detailTime13 = 0;
                long detailTime14 = 0;
                long detailTime22 = 0;
                long detailTime29 = 0;
                long detailTime34 = 0;
                // Defaults differ from zero for some absent fields: ids 9 and 16 start true, id 30
                // starts at 100, and id 11 starts at -2147483648, the int minimum widened to long.
                boolean detailFlag9 = true;
                boolean detailFlag10 = false;
                int detailCount15 = 0;
                boolean detailFlag16 = true;
                boolean detailFlag18 = false;
                boolean detailFlag28 = false;
                int detailCount30 = 100;
                int detailCount32 = 0;
                long detailTime11 = -2147483648L;
                // The chained assignment gives ids 25, 26, 31 and 36 an empty-string default
                // instead of null, unlike the other string fields; each is replaced by
                // readString's result if its id appears.
                String detailText25 = "";
                String detailText26 = detailText25;
                String detailText31 = detailText26;
                String detailText36 = detailText31;
                while (parcel.dataPosition() < end19) {
                    int header19 = parcel.readInt();
                    switch ((char) header19) {
                        case 2:
                            detailText2 = ParcelReader.readString(parcel, header19);
                            break;
                        case 3:
                            detailText3 = ParcelReader.readString(parcel, header19);
                            break;
                        case 4:
                            detailText4 = ParcelReader.readString(parcel, header19);
                            break;
                        case 5:
                            detailText5 = ParcelReader.readString(parcel, header19);
                            break;
                        case 6:
                            detailTime6 = ParcelReader.readLong(parcel, header19);
                            break;
                        case 7:
                            detailTime7 = ParcelReader.readLong(parcel, header19);
                            break;
                        case '\b':
                            detailText8 = ParcelReader.readString(parcel, header19);
                            break;
                        case '\t':
                            detailFlag9 = ParcelReader.readBoolean(parcel, header19);
                            break;
                        case '\n':
                            detailFlag10 = ParcelReader.readBoolean(parcel, header19);
                            break;
                        case 11:
                            detailTime11 = ParcelReader.readLong(parcel, header19);
                            break;
                        case '\f':
                            detailText12 = ParcelReader.readString(parcel, header19);
                            break;
                        case '\r':
                            detailTime13 = ParcelReader.readLong(parcel, header19);
                            break;
                        case 14:
                            detailTime14 = ParcelReader.readLong(parcel, header19);
                            break;
                        case 15:
                            detailCount15 = ParcelReader.readInt(parcel, header19);
                            break;
                        case 16:
                            detailFlag16 = ParcelReader.readBoolean(parcel, header19);
                            break;
                        case 18:
                            detailFlag18 = ParcelReader.readBoolean(parcel, header19);
                            break;
                        case 19:
                            detailText19 = ParcelReader.readString(parcel, header19);
                            break;
                        case 21:
                            // A zero size means the optional value is absent.
                            int flagSize = ParcelReader.readSize(parcel, header19);
                            // For a non-zero size, ensureSize checks it against 4 before one int
                            // is read, and any non-zero int becomes true; for example, 2 gives
                            // true here, whereas type 0 reads 2 as false. A zero size leaves null
                            // rather than false.
                            if (flagSize == 0) {
                                detailOptional21 = null;
                                break;
                            } else {
                                ParcelReader.ensureSize(parcel, flagSize, 4);
                                detailOptional21 = Boolean.valueOf(parcel.readInt() != 0);
                                break;
                            }
                        case 22:
                            detailTime22 = ParcelReader.readLong(parcel, header19);
                            break;
                        case 23:
                            detailList23 = ParcelReader.readStringList(parcel, header19);
                            break;
                        case 24:
                            detailText24 = ParcelReader.readString(parcel, header19);
                            break;
                        case 25:
                            detailText25 = ParcelReader.readString(parcel, header19);
                            break;
                        case 26:
                            detailText26 = ParcelReader.readString(parcel, header19);
                            break;
                        case 27:
                            detailText27 = ParcelReader.readString(parcel, header19);
                            break;
                        case 28:
                            detailFlag28 = ParcelReader.readBoolean(parcel, header19);
                            break;
                        case 29:
                            detailTime29 = ParcelReader.readLong(parcel, header19);
                            break;
                        case 30:
                            detailCount30 = ParcelReader.readInt(parcel, header19);
                            break;
                        case 31:
                            detailText31 = ParcelReader.readString(parcel, header19);
                            break;
                        // ' ' is id 32, '"' is id 34 and '#' is id 35, written as char literals
                        // for the same numbers.
                        case ' ':
                            detailCount32 = ParcelReader.readInt(parcel, header19);
                            break;
                        case '\"':
                            detailTime34 = ParcelReader.readLong(parcel, header19);
                            break;
                        case '#':
                            detailText35 = ParcelReader.readString(parcel, header19);
                            break;
                        case 36:
                            detailText36 = ParcelReader.readString(parcel, header19);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header19);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, end19);
                // The 32 arguments follow ascending id order with ids 1, 17, 20 and 33 left out,
                // so a new field must be placed at its matching position.
                return new DetailedRecord(detailText2, detailText3, detailText4, detailText5, detailTime6, detailTime7, detailText8, detailFlag9, detailFlag10, detailTime11, detailText12, detailTime13, detailTime14, detailCount15, detailFlag16, detailFlag18, detailText19, detailOptional21, detailTime22, detailList23, detailText24, detailText25, detailText26, detailText27, detailFlag28, detailTime29, detailCount30, detailText31, detailCount32, detailTime34, detailText35, detailText36);
            case 20:
                // Ids 4, 5 and 8 are an optional long, float and double that stay null when
                // missing or when their size is zero; the other fields keep 0 or null defaults.
                int end20 = ParcelReader.validateHeader(parcel);
                Long longValue = null;
                Float floatValue = null;
                Double doubleValue = null;
                String valueName = null;
                String valueText = null;
                String valueOrigin = null;
                int valueType = 0;
                long valueTime = 0;
                while (parcel.dataPosition() < end20) {
                    int header20 = parcel.readInt();
                    switch ((char) header20) {
                        case 1:
                            valueType = ParcelReader.readInt(parcel, header20);
                            break;
                        case 2:
                            valueName = ParcelReader.readString(parcel, header20);
                            break;
                        case 3:
                            valueTime = ParcelReader.readLong(parcel, header20);
                            break;
                        case 4:
                            // Follows the same zero-size rule as id 21 in type 19; a non-zero size
                            // must pass ensureSize with 8 before the long is read.
                            int longSize = ParcelReader.readSize(parcel, header20);
                            if (longSize == 0) {
                                longValue = null;
                                break;
                            } else {
                                ParcelReader.ensureSize(parcel, longSize, 8);
                                longValue = Long.valueOf(parcel.readLong());
                                break;
                            }
                        case 5:
                            // A float needs 4 bytes and is checked the same way.
                            int floatSize = ParcelReader.readSize(parcel, header20);
                            if (floatSize == 0) {
                                floatValue = null;
                                break;
                            } else {
                                ParcelReader.ensureSize(parcel, floatSize, 4);
                                floatValue = Float.valueOf(parcel.readFloat());
                                break;
                            }
                        case 6:
                            valueText = ParcelReader.readString(parcel, header20);
                            break;
                        case 7:
                            valueOrigin = ParcelReader.readString(parcel, header20);
                            break;
                        case '\b':
                            // '\b' is id 8; the double also needs 8 bytes.
                            int doubleSize = ParcelReader.readSize(parcel, header20);
                            if (doubleSize == 0) {
                                doubleValue = null;
                                break;
                            } else {
                                ParcelReader.ensureSize(parcel, doubleSize, 8);
                                doubleValue = Double.valueOf(parcel.readDouble());
                                break;
                            }
                        default:
                            ParcelReader.skipField(parcel, header20);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, end20);
                // Argument order matches id order from 1 to 8.
                return new TypedValueRecord(valueType, valueName, valueTime, longValue, floatValue, valueText, valueOrigin, doubleValue);
            case 21:
                // No header is read here: ParcelImpl.CREATOR consumes the parcel in its own
                // format, so this branch skips the validateHeader and ensureEnd steps used by the
                // tagged branches.
                return ParcelImpl.CREATOR.createFromParcel(parcel);
            case 22:
                // Reads ints under ids 1 and 2 and an Intent under id 3 through Intent.CREATOR.
                int end22 = ParcelReader.validateHeader(parcel);
                Intent intent = null;
                int extraVersion = 0;
                int extraCode = 0;
                while (parcel.dataPosition() < end22) {
                    int header22 = parcel.readInt();
                    char field22 = (char) header22;
                    if (field22 == 1) {
                        extraVersion = ParcelReader.readInt(parcel, header22);
                    } else if (field22 == 2) {
                        extraCode = ParcelReader.readInt(parcel, header22);
                    } else if (field22 != 3) {
                        ParcelReader.skipField(parcel, header22);
                    } else {
                        intent = (Intent) ParcelReader.readParcelable(parcel, header22, Intent.CREATOR);
                    }
                }
                ParcelReader.ensureEnd(parcel, end22);
                return new IntentExtra(extraVersion, extraCode, intent);
            case 23:
                // Reads a string list under id 1 and a name under id 2; the constructor takes the
                // name first.
                int end23 = ParcelReader.validateHeader(parcel);
                ArrayList stringList = null;
                String listName = null;
                while (parcel.dataPosition() < end23) {
                    int header23 = parcel.readInt();
                    char field23 = (char) header23;
                    if (field23 == 1) {
                        stringList = ParcelReader.readStringList(parcel, header23);
                    } else if (field23 != 2) {
                        ParcelReader.skipField(parcel, header23);
                    } else {
                        listName = ParcelReader.readString(parcel, header23);
                    }
                }
                ParcelReader.ensureEnd(parcel, end23);
                return new StringListRecord(listName, stringList);
            case 24:
                // Reads an int under id 1, a ConnectionResult under id 2 and ConnectionOptions
                // under id 3, each nested object through its own CREATOR.
                int end24 = ParcelReader.validateHeader(parcel);
                ConnectionResult connectionStatus = null;
                int connectionVersion = 0;
                ConnectionOptions connectionOptions = null;
                while (parcel.dataPosition() < end24) {
                    int header24 = parcel.readInt();
                    char field24 = (char) header24;
                    if (field24 == 1) {
                        connectionVersion = ParcelReader.readInt(parcel, header24);
                    } else if (field24 == 2) {
                        connectionStatus = (ConnectionResult) ParcelReader.readParcelable(parcel, header24, ConnectionResult.CREATOR);
                    } else if (field24 != 3) {
                        ParcelReader.skipField(parcel, header24);
                    } else {
                        connectionOptions = (ConnectionOptions) ParcelReader.readParcelable(parcel, header24, ConnectionOptions.CREATOR);
                    }
                }
                ParcelReader.ensureEnd(parcel, end24);
                return new ConnectionRecord(connectionVersion, connectionStatus, connectionOptions);
            case 25:
                // Reads ids 1 to 8 and fills AddressRecord by field assignment after the loop; the
                // two Bundles come from ids 6 and 8.
                int end25 = ParcelReader.validateHeader(parcel);
                String addressName = null;
                CardInfoRecord cardInfoRecord = null;
                UserAddress userAddress = null;
                MaskRecord maskRecord = null;
                String addressDescription = null;
                Bundle addressExtras = null;
                String addressToken = null;
                Bundle addressMetadata = null;
                while (parcel.dataPosition() < end25) {
                    int header25 = parcel.readInt();
                    switch ((char) header25) {
                        case 1:
                            addressName = ParcelReader.readString(parcel, header25);
                            break;
                        case 2:
                            cardInfoRecord = (CardInfoRecord) ParcelReader.readParcelable(parcel, header25, CardInfoRecord.CREATOR);
                            break;
                        case 3:
                            userAddress = (UserAddress) ParcelReader.readParcelable(parcel, header25, UserAddress.CREATOR);
                            break;
                        case 4:
                            // Read with MaskRecord.CREATOR; type 27 of this switch also produces
                            // MaskRecord, from ids 2 and 3.
                            maskRecord = (MaskRecord) ParcelReader.readParcelable(parcel, header25, MaskRecord.CREATOR);
                            break;
                        case 5:
                            addressDescription = ParcelReader.readString(parcel, header25);
                            break;
                        case 6:
                            addressExtras = ParcelReader.readBundle(parcel, header25);
                            break;
                        case 7:
                            addressToken = ParcelReader.readString(parcel, header25);
                            break;
                        case '\b':
                            addressMetadata = ParcelReader.readBundle(parcel, header25);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header25);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, end25);
                AddressRecord addressRecord = new AddressRecord();
                addressRecord.name = addressName;
                addressRecord.cardInfo = cardInfoRecord;
                addressRecord.address = userAddress;
                addressRecord.mask = maskRecord;
                addressRecord.description = addressDescription;
                addressRecord.extras = addressExtras;
                addressRecord.token = addressToken;
                addressRecord.metadata = addressMetadata;
                return addressRecord;
            case 26:
                // Reads ids 1 to 12. Everything starts null or false except paymentEnabled, which
                // stays true unless id 9 sets it.
                int end26 = ParcelReader.validateHeader(parcel);
                CardRequirements cardRequirements = null;
                DefaultRecord defaultRecord = null;
                String paymentText = null;
                byte[] paymentBytes = null;
                Bundle paymentExtras = null;
                boolean emailRequired = false;
                boolean phoneRequired = false;
                boolean shippingRequired = false;
                TransactionRecord transactionRecord = null;
                ShippingRecord shippingRecord = null;
                ArrayList methodList = null;
                boolean paymentEnabled = true;
                while (parcel.dataPosition() < end26) {
                    int header26 = parcel.readInt();
                    switch ((char) header26) {
                        case 1:
                            emailRequired = ParcelReader.readBoolean(parcel, header26);
                            break;
                        case 2:
                            phoneRequired = ParcelReader.readBoolean(parcel, header26);
                            break;
                        case 3:
                            cardRequirements = (CardRequirements) ParcelReader.readParcelable(parcel, header26, CardRequirements.CREATOR);
                            break;
                        case 4:
                            shippingRequired = ParcelReader.readBoolean(parcel, header26);
                            break;
                        case 5:
                            shippingRecord = (ShippingRecord) ParcelReader.readParcelable(parcel, header26, ShippingRecord.CREATOR);
                            break;
                        case 6:
                            // Id 6 is read as a list of Integer values and stays null when absent.
                            methodList = ParcelReader.readIntegerList(parcel, header26);
                            break;
                        case 7:
                            // DefaultRecord is the same class that the default branch of this
                            // switch builds.
                            defaultRecord = (DefaultRecord) ParcelReader.readParcelable(parcel, header26, DefaultRecord.CREATOR);
                            break;
                        case '\b':
                            transactionRecord = (TransactionRecord) ParcelReader.readParcelable(parcel, header26, TransactionRecord.CREATOR);
                            break;
                        case '\t':
                            paymentEnabled = ParcelReader.readBoolean(parcel, header26);
                            break;
                        case '\n':
                            paymentText = ParcelReader.readString(parcel, header26);
                            break;
                        case 11:
                            paymentExtras = ParcelReader.readBundle(parcel, header26);
                            break;
                        case '\f':
                            paymentBytes = ParcelReader.readByteArray(parcel, header26);
                            break;
                        default:
                            ParcelReader.skipField(parcel, header26);
                            break;
                    }
                }
                ParcelReader.ensureEnd(parcel, end26);
                // The object is created only after the loop and ensureEnd have returned, and every
                // field is then set by name.
                PaymentRecord paymentRecord = new PaymentRecord();
                paymentRecord.emailRequired = emailRequired;
                paymentRecord.phoneRequired = phoneRequired;
                paymentRecord.cardRequirements = cardRequirements;
                paymentRecord.shippingRequired = shippingRequired;
                paymentRecord.shipping = shippingRecord;
                paymentRecord.methods = methodList;
                paymentRecord.defaults = defaultRecord;
                paymentRecord.transaction = transactionRecord;
                paymentRecord.enabled = paymentEnabled;
                paymentRecord.payload = paymentText;
                paymentRecord.bytes = paymentBytes;
                paymentRecord.extras = paymentExtras;
                return paymentRecord;
            case 27:
                // Reads an int under id 2 and a string under id 3; every other id, including 1, is
                // skipped.
                int end27 = ParcelReader.validateHeader(parcel);
                String maskValue = null;
                int maskType = 0;
                while (parcel.dataPosition() < end27) {
                    int header27 = parcel.readInt();
                    char field27 = (char) header27;
                    if (field27 == 2) {
                        maskType = ParcelReader.readInt(parcel, header27);
                    } else if (field27 != 3) {
                        ParcelReader.skipField(parcel, header27);
                    } else {
                        maskValue = ParcelReader.readString(parcel, header27);
                    }
                }
                ParcelReader.ensureEnd(parcel, end27);
                MaskRecord mask = new MaskRecord();
                mask.type = maskType;
                mask.value = maskValue;
                return mask;
            // Reached by every type outside 0 to 27, negatives included; reads an int under id 2
            // and a Bundle under id 3.
            default:
                int endDefault = ParcelReader.validateHeader(parcel);
                Bundle defaultBundle = null;
                int defaultCode = 0;
                while (parcel.dataPosition() < endDefault) {
                    int headerDefault = parcel.readInt();
                    char fieldDefault = (char) headerDefault;
                    if (fieldDefault == 2) {
                        defaultCode = ParcelReader.readInt(parcel, headerDefault);
                    } else if (fieldDefault != 3) {
                        ParcelReader.skipField(parcel, headerDefault);
                    } else {
                        defaultBundle = ParcelReader.readBundle(parcel, headerDefault);
                    }
                }
                ParcelReader.ensureEnd(parcel, endDefault);
                // The constructor takes the code before the Bundle.
                return new DefaultRecord(defaultCode, defaultBundle);
        }
    }

    /**
     * Returns an array of length i, with every element null, of the class that createFromParcel
     * builds for the same type. Its cases must mirror createFromParcel so that arrays and elements
     * agree.
     */
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        // A negative i makes the array creation throw NegativeArraySizeException, and an i of 0
        // gives an empty array.
        switch (this.type) {
            case 0:
                return new SizeInfo[i];
            case 1:
                return new RectBounds[i];
            case 2:
                return new ListBounds[i];
            case 3:
                return new SessionRequest[i];
            case 4:
                return new LocationRequestData[i];
            case 5:
                return new ClientConfig[i];
            case 6:
                return new ClientInfo[i];
            case 7:
                return new StatusResult[i];
            case 8:
                return new ByteRecordB[i];
            case 9:
                return new ByteRecordC[i];
            case 10:
                return new ByteRecordD[i];
            case 11:
                return new IntentRecord[i];
            case 12:
                return new RemoteViewsRecord[i];
            case 13:
                // LatLng matches the library class that type 13 returns.
                return new LatLng[i];
            case 14:
                return new SearchResultRecord[i];
            case 15:
                return new BundleHolder[i];
            case 16:
                return new BundleWrapper[i];
            case 17:
                return new TimedRecord[i];
            case 18:
                return new CountedRecord[i];
            case 19:
                return new DetailedRecord[i];
            case 20:
                return new TypedValueRecord[i];
            case 21:
                // Matches the delegated ParcelImpl branch of type 21.
                return new ParcelImpl[i];
            case 22:
                return new IntentExtra[i];
            case 23:
                return new StringListRecord[i];
            case 24:
                return new ConnectionRecord[i];
            case 25:
                return new AddressRecord[i];
            case 26:
                return new PaymentRecord[i];
            case 27:
                return new MaskRecord[i];
            default:
                // As in createFromParcel, every type not listed gives a DefaultRecord array.
                return new DefaultRecord[i];
        }
    }
}
