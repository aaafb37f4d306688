/*
 * Decodes a buffer of DVB subtitle segments into bitmap cues. The constructor takes two 16-bit
 * page ids from the first initialization bytes and passes them to a DvbParser, whose service
 * object holds the parsed page, regions, colour tables, objects and display data between calls, so
 * segments from earlier buffers still apply. decode first parses every segment in the buffer,
 * updating that shared state. It then draws each region of the current page into one reusable
 * bitmap and cuts each one out as a Cue. The reset flag wipes the stored state before parsing.
 */
package app.dvb;

import bits.ParsableBitArray;

import subtitle.Cue;
import subtitle.Subtitle;
import subtitle.SubtitleDecoder;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.u1_2;
import com.google.android.gms.internal.ads.z1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import output.SubtitleOutput;

import composition.PageComposition;

import util.Assertions;

public final class DvbSubtitleDecoder extends SubtitleDecoder {
    /**
     * Holds the service state, reusable bitmap and canvas, paints and default table and display
     * that decode reads and writes.
     */
    public final DvbParser parser;

    public DvbSubtitleDecoder(List list) {
        // Only the first list element is read, and it must hold at least four bytes; an empty list
        // or a shorter array throws.
        byte[] initializationData = (byte[]) list.get(0);
        // Bytes 0-1 and 2-3 are read as big-endian 16-bit ids: bytes 01 2C 00 05 give 300 and 5.
        int compositionPageId = (initializationData[0] & 0xff) << 8 | initializationData[1] & 0xff;
        int ancillaryPageHigh = (initializationData[2] & 0xff) << 8;
        int ancillaryPageId = initializationData[3] & 0xff | ancillaryPageHigh;
        this.parser = new DvbParser(compositionPageId, ancillaryPageId);
    }

    @Override // subtitle.SubtitleDecoder
    public final Subtitle decode(int length, boolean reset, byte[] data) {
        DvbParser dvbParser = this.parser;
        // A reset clears all five maps and nulls both single references, so this buffer starts
        // with no page, regions, tables, objects or display definition.
        if (reset) {
            z1_2 service = dvbParser.subtitleService;
            service.c.clear();
            service.d.clear();
            service.e.clear();
            service.f.clear();
            service.g.clear();
            service.h = null;
            service.i = null;
        }
        ParsableBitArray parsableBitArray = new ParsableBitArray(data, length, 5, (byte) 0);
        z1_2 service;
        while (true) {
            // A segment header is 6 bytes, or 48 bits: sync, type, a 16-bit page id and a 16-bit
            // length.
            int bitsLeft = parsableBitArray.bitsLeft();
            service = dvbParser.subtitleService;
            // Stop at the end of the data or when the sync byte is missing
            if (bitsLeft < 48 || parsableBitArray.readBits(8) != 15) {
                break;
            }
            int segmentType = parsableBitArray.readBits(8);
            int pageId = parsableBitArray.readBits(16);
            int dataFieldLength = parsableBitArray.readBits(16);
            // The header leaves the reader byte-aligned, and the byte-offset arithmetic below
            // relies on that.
            Assertions.checkState(parsableBitArray.bitOffset == 0);
            // Byte offset where this segment's data ends; after the switch the reader jumps here.
            int dataFieldLimit = parsableBitArray.byteOffset + dataFieldLength;
            // An oversized length consumes all remaining bits, so the next pass fails the 48-bit
            // check and parsing stops.
            if (dataFieldLength * 8 > parsableBitArray.bitsLeft()) {
                Log.w("DvbParser", "Data field length exceeds limit");
                parsableBitArray.skipBits(parsableBitArray.bitsLeft());
                continue;
            }
            switch (segmentType) {
                // After a 2-byte header, each region entry takes 6 bytes (8-bit id, 8 skipped
                // bits, 16-bit x, 16-bit y), so a 14-byte field holds (14 - 2) / 6 = 2 regions.
                case 16:
                    if (pageId == service.a) {
                        PageComposition previousPage = (PageComposition) service.i;
                        parsableBitArray.readBits(8);
                        int pageVersion = parsableBitArray.readBits(4);
                        // A 2-bit value; below, only whether it is zero matters.
                        int pageState = parsableBitArray.readBits(2);
                        parsableBitArray.skipBits(2);
                        int remaining = dataFieldLength - 2;
                        SparseArray sparseArray = new SparseArray();
                        while (remaining > 0) {
                            int regionId = parsableBitArray.readBits(8);
                            parsableBitArray.skipBits(8);
                            int horizontal = parsableBitArray.readBits(16);
                            int vertical = parsableBitArray.readBits(16);
                            remaining -= 6;
                            sparseArray.put(regionId, new WindowPosition(horizontal, vertical));
                        }
                        PageComposition pageComposition = new PageComposition(pageVersion, pageState, sparseArray);
                        // A nonzero state always replaces the page and clears c, d and e. A zero
                        // state replaces only an earlier page whose version differs, so with no
                        // earlier page nothing is stored and decode returns no cues until a
                        // nonzero-state page arrives.
                        if (pageState != 0) {
                            service.i = pageComposition;
                            service.c.clear();
                            service.d.clear();
                            service.e.clear();
                            break;
                        }
                        if (previousPage != null && previousPage.version != pageVersion) {
                            service.i = pageComposition;
                        }
                    }
                    break;
                // Region segments are ignored until a page exists. The fixed header is 10 bytes,
                // and each object entry is 6 bytes plus 2 more for object types 1 and 2, so a
                // field with one type-1 and one type-0 object uses 10 + 8 + 6 = 24 bytes.
                case 17: {
                    PageComposition currentPage = (PageComposition) service.i;
                    if (pageId == service.a && currentPage != null) {
                        int regionId = parsableBitArray.readBits(8);
                        parsableBitArray.skipBits(4);
                        boolean fillFlag = parsableBitArray.readBit();
                        parsableBitArray.skipBits(3);
                        int width = parsableBitArray.readBits(16);
                        int height = parsableBitArray.readBits(16);
                        parsableBitArray.readBits(3);
                        int depth = parsableBitArray.readBits(3);
                        parsableBitArray.skipBits(2);
                        // clutId selects the colour table when rendering, and the three pixel
                        // codes give the fill colour for the region's depth.
                        int clutId = parsableBitArray.readBits(8);
                        int pixelCode8Bit = parsableBitArray.readBits(8);
                        int pixelCode4Bit = parsableBitArray.readBits(4);
                        int pixelCode2Bit = parsableBitArray.readBits(2);
                        parsableBitArray.skipBits(2);
                        int remaining = dataFieldLength - 10;
                        SparseArray sparseArray2 = new SparseArray();
                        while (remaining > 0) {
                            int objectId = parsableBitArray.readBits(16);
                            int objectType = parsableBitArray.readBits(2);
                            parsableBitArray.readBits(2);
                            int horizontalPosition = parsableBitArray.readBits(12);
                            parsableBitArray.skipBits(4);
                            int verticalPosition = parsableBitArray.readBits(12);
                            int next = remaining - 6;
                            if (objectType == 1 || objectType == 2) {
                                parsableBitArray.readBits(8);
                                parsableBitArray.readBits(8);
                                next -= 2;
                            }
                            sparseArray2.put(objectId, new ObjectInfo(horizontalPosition, verticalPosition));
                            remaining = next;
                        }
                        RegionComposition regionComposition = new RegionComposition(regionId, fillFlag, width, height, depth, clutId, pixelCode8Bit, pixelCode4Bit, pixelCode2Bit, sparseArray2);
                        SparseArray sparseArray3 = service.c;
                        // In the normal page state, objects of the previous region version are carried over
                        if (currentPage.state == 0) {
                            RegionComposition previousRegion = (RegionComposition) sparseArray3.get(regionId);
                            if (previousRegion != null) {
                                int index = 0;
                                while (true) {
                                    SparseArray sparseArray4 = previousRegion.regionObjects;
                                    if (index >= sparseArray4.size()) {
                                        break;
                                    }
                                    regionComposition.regionObjects.put(sparseArray4.keyAt(index), sparseArray4.valueAt(index));
                                    index++;
                                }
                            }
                        }
                        // Stored under its id, replacing any earlier region with the same id;
                        // rendering looks regions up here by the ids the page lists.
                        sparseArray3.put(regionComposition.id, regionComposition);
                    }
                    break;
                }
                case 18:
                    if (pageId == service.a) {
                        // Tables and objects whose page id equals service.a go to d and e, and
                        // those equal to service.b go to f and g; rendering checks d and e first,
                        // so the former win when ids clash.
                        ClutDefinition clutDefinition = DvbParser.parseClutDefinition(parsableBitArray, dataFieldLength);
                        service.d.put(clutDefinition.id, clutDefinition);
                        break;
                    }
                    if (pageId == service.b) {
                        ClutDefinition clutDefinition2 = DvbParser.parseClutDefinition(parsableBitArray, dataFieldLength);
                        service.f.put(clutDefinition2.id, clutDefinition2);
                    }
                    break;
                case 19:
                    if (pageId == service.a) {
                        ObjectData objectData = DvbParser.parseObjectData(parsableBitArray);
                        service.e.put(objectData.id, objectData);
                        break;
                    }
                    if (pageId == service.b) {
                        ObjectData objectData2 = DvbParser.parseObjectData(parsableBitArray);
                        service.g.put(objectData2.id, objectData2);
                    }
                    break;
                // Without the window flag the window spans from 0 to the full width and height;
                // the six values are stored in service.h for rendering.
                case 20:
                    if (pageId == service.a) {
                        parsableBitArray.skipBits(4);
                        boolean displayWindowFlag = parsableBitArray.readBit();
                        parsableBitArray.skipBits(3);
                        int displayWidth = parsableBitArray.readBits(16);
                        int displayHeight = parsableBitArray.readBits(16);
                        int horizontalMin;
                        int horizontalMax;
                        int verticalMin;
                        int verticalMax;
                        if (displayWindowFlag) {
                            horizontalMin = parsableBitArray.readBits(16);
                            horizontalMax = parsableBitArray.readBits(16);
                            verticalMin = parsableBitArray.readBits(16);
                            verticalMax = parsableBitArray.readBits(16);
                        } else {
                            horizontalMax = displayWidth;
                            verticalMax = displayHeight;
                            horizontalMin = 0;
                            verticalMin = 0;
                        }
                        service.h = new u1_2(displayWidth, displayHeight, horizontalMin, horizontalMax, verticalMin, verticalMax);
                    }
                    break;
                default:
                    break;
            }
            // Move to the end of the segment's data field
            Assertions.checkState(parsableBitArray.bitOffset == 0);
            // Jumping to dataFieldLimit skips any bytes a branch left unread, including whole
            // segments of unknown type or of other page ids.
            int skip = dataFieldLimit - parsableBitArray.byteOffset;
            Assertions.checkState(parsableBitArray.bitOffset == 0);
            parsableBitArray.byteOffset += skip;
            parsableBitArray.assertValidOffset();
        }
        // With no page stored, an empty cue list is returned even if other segments were parsed.
        PageComposition pageComposition4 = (PageComposition) service.i;
        if (pageComposition4 == null) {
            return new SubtitleOutput(Collections.emptyList());
        }
        u1_2 display = (u1_2) service.h;
        if (display == null) {
            display = dvbParser.defaultDisplayDefinition;
        }
        Bitmap bitmap = dvbParser.bitmap;
        Canvas canvas = dvbParser.canvas;
        // The bitmap is kept across calls and is only recreated, and rebound to the canvas, when
        // absent or when its size differs from display fields a and b plus one.
        if (bitmap == null || display.a + 1 != bitmap.getWidth() || display.b + 1 != dvbParser.bitmap.getHeight()) {
            canvas.setBitmap(dvbParser.bitmap = Bitmap.createBitmap(display.a + 1, display.b + 1, Bitmap.Config.ARGB_8888));
        }
        ArrayList arrayList = new ArrayList();
        int regionIndex = 0;
        while (true) {
            SparseArray sparseArray5 = (SparseArray) pageComposition4.regions;
            if (regionIndex >= sparseArray5.size()) {
                // The loop's only exit: once every region of the page has been visited, the
                // collected cues are returned in an unmodifiable list.
                return new SubtitleOutput(Collections.unmodifiableList(arrayList));
            }
            WindowPosition windowPosition = (WindowPosition) sparseArray5.valueAt(regionIndex);
            int keyAt = sparseArray5.keyAt(regionIndex);
            RegionComposition regionComposition4 = (RegionComposition) service.c.get(keyAt);
            // The region's origin is the page's window position shifted by the display's c and e
            // values.
            int baseHorizontal = windowPosition.horizontal + display.c;
            int baseVertical = windowPosition.vertical + display.e;
            // Regions that are undefined or do not fit inside the display bitmap are not rendered
            if (regionComposition4 == null
                    || regionComposition4.width <= 0
                    || regionComposition4.height <= 0
                    || baseHorizontal < 0
                    || baseVertical < 0
                    || baseHorizontal + regionComposition4.width > dvbParser.bitmap.getWidth()
                    || baseVertical + regionComposition4.height > dvbParser.bitmap.getHeight()) {
                regionIndex++;
                continue;
            }
            canvas.save();
            int regionBottom = baseVertical + regionComposition4.height;
            // The clip keeps drawing inside the region and stops it at display.d horizontally and
            // display.f vertically.
            canvas.clipRect(baseHorizontal, baseVertical, Math.min(regionComposition4.width + baseHorizontal, display.d), Math.min(regionBottom, display.f));
            // The colour table lookup falls back from d to f and then to the parser's default
            // table, so every drawn region has a palette.
            ClutDefinition clutDefinition3 = (ClutDefinition) service.d.get(regionComposition4.clutId);
            if (clutDefinition3 == null && (clutDefinition3 = (ClutDefinition) service.f.get(regionComposition4.clutId)) == null) {
                clutDefinition3 = dvbParser.defaultClutDefinition;
            }
            for (int objectIndex = 0; objectIndex < regionComposition4.regionObjects.size(); objectIndex++) {
                int objectId = regionComposition4.regionObjects.keyAt(objectIndex);
                ObjectInfo objectInfo = (ObjectInfo) regionComposition4.regionObjects.valueAt(objectIndex);
                // Objects are looked up in e, then in g; an id found in neither is skipped without
                // drawing.
                ObjectData objectData = (ObjectData) service.e.get(objectId);
                if (objectData == null) {
                    objectData = (ObjectData) service.g.get(objectId);
                }
                if (objectData != null) {
                    // A null paint is passed when nonModifyingColor is set; otherwise the shared
                    // defaultPaint is used.
                    Paint paint = objectData.nonModifyingColor ? null : dvbParser.defaultPaint;
                    int depth = regionComposition4.depth;
                    // Depth 3 picks the 8-bit table, depth 2 the 4-bit one and any other value the
                    // 2-bit one; the fill colour below follows the same rule.
                    int[] palette = depth == 3 ? clutDefinition3.clutEntries8Bit : depth == 2 ? clutDefinition3.clutEntries4Bit : clutDefinition3.clutEntries2Bit;
                    DvbParser.paintPixelDataSubBlock(objectData.topFieldData, palette, depth, objectInfo.horizontalPosition + baseHorizontal, objectInfo.verticalPosition + baseVertical, paint, canvas);
                    // The bottom field starts drawing one row below the top field, at the same x.
                    DvbParser.paintPixelDataSubBlock(objectData.bottomFieldData, palette, depth, objectInfo.horizontalPosition + baseHorizontal, objectInfo.verticalPosition + baseVertical + 1, paint, canvas);
                }
            }
            if (regionComposition4.fillFlag) {
                int depth = regionComposition4.depth;
                // The fill colour is the palette entry at the region's pixel code for its depth:
                // depth 2 with 4-bit code 5 takes clutEntries4Bit[5].
                int fillColor = depth == 3 ? clutDefinition3.clutEntries8Bit[regionComposition4.pixelCode8Bit] : depth == 2 ? clutDefinition3.clutEntries4Bit[regionComposition4.pixelCode4Bit] : clutDefinition3.clutEntries2Bit[regionComposition4.pixelCode2Bit];
                Paint fillPaint = dvbParser.fillRegionPaint;
                fillPaint.setColor(fillColor);
                canvas.drawRect(baseHorizontal, baseVertical, baseHorizontal + regionComposition4.width, regionBottom, fillPaint);
            }
            float displayWidth = display.a;
            float displayHeight = display.b;
            // Position and size are fractions of display fields a and b: a region at x 180 that is
            // 360 wide, with a equal to 720, yields 0.25 and 0.5.
            arrayList.add(new Cue(Bitmap.createBitmap(dvbParser.bitmap, baseHorizontal, baseVertical, regionComposition4.width, regionComposition4.height), baseHorizontal / displayWidth, baseVertical / displayHeight, 0, regionComposition4.width / displayWidth, regionComposition4.height / displayHeight));
            // The region is cut out before the shared bitmap is cleared in CLEAR mode, so the next
            // region starts from transparent pixels; restore then drops the clip set above.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            canvas.restore();
            regionIndex++;
        }
    }
}
