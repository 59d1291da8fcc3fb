/*
 * Redraws a bitmap onto a new ARGB_8888 bitmap of the same size, with a chosen set of corners
 * rounded at a fixed radius. The method c fills shapes through a BitmapShader of the source and
 * picks them by AlignmentKt.ordinal(cornerType). Rounded rectangles whose short side is one
 * diameter produce the curved corners, and plain rectangles cover the rest so that unselected
 * corners stay square. The methods equals, hashCode and a all derive from radius, diameter, margin
 * and cornerType. Instances with equal fields therefore compare equal and write the same bytes to
 * a digest.
 */
package image.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import java.security.MessageDigest;

import q6.e_2;

import t6.d_2;

import app.core.AlignmentKt;

import z6.g_2;

public final class RoundedTransformation extends g_2 {

    /**
     * Set to 0 by the only constructor. Every margin offset below is therefore zero, and bounds
     * spans the full bitmap.
     */
    public final int margin;
    /**
     * Twice the radius. A rounded rectangle whose side is one diameter has a full quarter circle
     * at each end, which is why the corner pieces use this size.
     */
    public final int diameter;
    /**
     * The radius passed to every drawRoundRect, and also the point where the covering rectangles
     * stop. With radius 10, each rounded corner keeps a curved band 10 pixels deep.
     */
    public final int radius;
    /**
     * Raw corner selector. It goes through AlignmentKt.ordinal before the switch in c and in
     * hashCode, is compared directly in equals, and is rendered through FormState in toString and
     * a.
     */
    public final int cornerType;

    /**
     * The diameter is derived from radius, so a radius above Integer.MAX_VALUE / 2 overflows to a
     * negative diameter.
     */
    public RoundedTransformation(int radius, int cornerType) {
        super(1);
        this.radius = radius;
        this.diameter = radius * 2;
        this.margin = 0;
        this.cornerType = cornerType;
    }

    @Override
    public final Bitmap c(d_2 pool, Bitmap toTransform) {
        // Width and height are read once, and every branch below places its shapes against these
        // two values.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();

        // The output comes from pool.e with the source's exact width and height, so the result
        // never changes size. ARGB_8888 with setHasAlpha(true) gives it an alpha channel for the
        // corner areas outside the curves, which no shape paints.
        Bitmap bitmap = pool.e(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        // Copying the density keeps the result scaled like the source when it is drawn.
        bitmap.setDensity(toTransform.getDensity());
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        // Anti-aliasing smooths the curved edges that drawRoundRect produces.
        paint.setAntiAlias(true);
        // Every shape below is filled with the source image through this CLAMP shader, so each
        // draw copies the source pixels at the same coordinates. Where shapes overlap, the same
        // pixels are simply painted again.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // With margin 0 this rectangle spans the whole bitmap; only the default branch uses it.
        RectF bounds = new RectF(
                this.margin,
                this.margin,
                width - this.margin,
                height - this.margin
        );

        // Round only the selected corners; the remaining area is filled with plain rectangles.
        switch (AlignmentKt.ordinal(this.cornerType)) {
            // Traced with width 100, height 60 and radius 10 (diameter 20): a rounded rectangle
            // over the right strip (80,0)-(100,60), then a plain one over (0,0)-(90,60) that hides
            // the strip's left curves. Only the two right corners stay rounded.
            case 8:
                canvas.drawRoundRect(
                        new RectF(
                                width - this.diameter,
                                this.margin,
                                width,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                width - this.radius,
                                height
                        ),
                        paint
                );
                break;
            // A rounded top strip (0,0)-(100,20), then a plain (0,10)-(100,60) that covers the
            // strip's lower curves. Only the top two corners stay rounded.
            case 5:
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                width,
                                this.diameter + this.margin
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin,
                                this.margin + this.radius,
                                width,
                                height
                        ),
                        paint
                );
                break;
            // A rounded square (0,40)-(20,60) at the bottom left. The plain (0,0)-(20,50) and
            // (10,0)-(100,60) cover its other three curves, so only the bottom-left corner stays
            // rounded.
            case 3:
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                height - this.diameter,
                                this.diameter + this.margin,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                this.diameter + this.margin,
                                height - this.radius
                        ),
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.radius + this.margin,
                                this.margin,
                                width,
                                height
                        ),
                        paint
                );
                break;
            // A rounded bottom strip (0,40)-(100,60) with a plain (0,0)-(100,50) above it. Only
            // the bottom two corners stay rounded.
            case 6:
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                height - this.diameter,
                                width,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                width,
                                height - this.radius
                        ),
                        paint
                );
                break;
            // A rounded square (80,40)-(100,60). The plain (0,0)-(90,60) and (90,0)-(100,50) fill
            // everything else, so only the bottom-right corner stays rounded.
            case 4:
                canvas.drawRoundRect(
                        new RectF(
                                width - this.diameter,
                                height - this.diameter,
                                width,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                width - this.radius,
                                height
                        ),
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                width - this.radius,
                                this.margin,
                                width,
                                height - this.radius
                        ),
                        paint
                );
                break;
            // A rounded square (80,0)-(100,20). The plain (0,0)-(90,60) and (90,10)-(100,60) cover
            // the rest, so only the top-right corner stays rounded.
            case 2:
                canvas.drawRoundRect(
                        new RectF(
                                width - this.diameter,
                                this.margin,
                                width,
                                this.diameter + this.margin
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                width - this.radius,
                                height
                        ),
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                width - this.radius,
                                this.margin + this.radius,
                                width,
                                height
                        ),
                        paint
                );
                break;
            // A rounded square (0,0)-(20,20). The plain (0,10)-(10,60) and (10,0)-(100,60) cover
            // the rest, so only the top-left corner stays rounded.
            case 1:
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                this.diameter + this.margin,
                                this.diameter + this.margin
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin,
                                this.margin + this.radius,
                                this.margin + this.radius,
                                height
                        ),
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin + this.radius,
                                this.margin,
                                width,
                                height
                        ),
                        paint
                );
                break;
            // Two rounded squares, at top-right (80,0)-(100,20) and bottom-left (0,40)-(20,60).
            // The plain (0,0)-(90,50) squares the top-left corner and (10,10)-(100,60) squares the
            // bottom-right, so the top-right and bottom-left corners stay rounded.
            case 14:
                canvas.drawRoundRect(
                        new RectF(
                                width - this.diameter,
                                this.margin,
                                width,
                                this.diameter + this.margin
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                height - this.diameter,
                                this.diameter + this.margin,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                width - this.radius,
                                height - this.radius
                        ),
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin + this.radius,
                                this.margin + this.radius,
                                width,
                                height
                        ),
                        paint
                );
                break;
            // A rounded bottom strip (0,40)-(100,60) and a rounded right strip (80,0)-(100,60),
            // then a plain (0,0)-(90,50) that reaches only the top-left corner. Every corner
            // except the top-left stays rounded.
            case 9:
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                height - this.diameter,
                                width,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRoundRect(
                        new RectF(
                                width - this.diameter,
                                this.margin,
                                width,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                width - this.radius,
                                height - this.radius
                        ),
                        paint
                );
                break;
            // A rounded top strip (0,0)-(100,20) and a rounded right strip (80,0)-(100,60), then a
            // plain (0,10)-(90,60) that reaches the bottom-left corner. All corners except the
            // bottom-left stay rounded.
            case 11:
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                width,
                                this.diameter + this.margin
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRoundRect(
                        new RectF(
                                width - this.diameter,
                                this.margin,
                                width,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin,
                                this.margin + this.radius,
                                width - this.radius,
                                height
                        ),
                        paint
                );
                break;
            // A rounded left strip (0,0)-(20,60) and a rounded bottom strip (0,40)-(100,60), then
            // a plain (10,0)-(100,50) that reaches the top-right corner. All corners except the
            // top-right stay rounded.
            case 10:
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                this.margin + this.diameter,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                height - this.diameter,
                                width,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin + this.radius,
                                this.margin,
                                width,
                                height - this.radius
                        ),
                        paint
                );
                break;
            // A rounded top strip (0,0)-(100,20) and a rounded left strip (0,0)-(20,60), then a
            // plain (10,10)-(100,60) that reaches the bottom-right corner. All corners except the
            // bottom-right stay rounded.
            case 12:
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                width,
                                this.diameter + this.margin
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                this.diameter + this.margin,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin + this.radius,
                                this.margin + this.radius,
                                width,
                                height
                        ),
                        paint
                );
                break;
            // Rounded squares at the top-left (0,0)-(20,20) and the bottom-right (80,40)-(100,60).
            // The plain (0,10)-(80,60) squares the bottom-left corner and (20,0)-(100,50) squares
            // the top-right, so the top-left and bottom-right corners stay rounded.
            case 13:
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                this.diameter + this.margin,
                                this.diameter + this.margin
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRoundRect(
                        new RectF(
                                width - this.diameter,
                                height - this.diameter,
                                width,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin,
                                this.margin + this.radius,
                                width - this.diameter,
                                height
                        ),
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.margin + this.diameter,
                                this.margin,
                                width,
                                height - this.radius
                        ),
                        paint
                );
                break;
            // A rounded left strip (0,0)-(20,60), then a plain (10,0)-(100,60) over its right
            // curves. Only the two left corners stay rounded.
            case 7:
                canvas.drawRoundRect(
                        new RectF(
                                this.margin,
                                this.margin,
                                this.diameter + this.margin,
                                height
                        ),
                        this.radius,
                        this.radius,
                        paint
                );
                canvas.drawRect(
                        new RectF(
                                this.radius + this.margin,
                                this.margin,
                                width,
                                height
                        ),
                        paint
                );
                break;
            // Any other ordinal rounds all four corners with a single rounded rectangle over
            // bounds.
            default:
                canvas.drawRoundRect(
                        bounds,
                        this.radius,
                        this.radius,
                        paint
                );
        }
        // The result is always the new bitmap, never toTransform itself.
        return bitmap;
    }

    /**
     * Shows radius, margin, diameter and cornerType, the last rendered through FormState.asString.
     * This text plays no part in equality or in the digest.
     */
    @Override
    public String toString() {
        return (
                "RoundedTransformation(radius="
                        + this.radius
                        + ", margin="
                        + this.margin
                        + ", diameter="
                        + this.diameter
                        + ", cornerType="
                        + FormState.asString(this.cornerType)
                        + ")"
        );
    }

    /**
     * Writes a key for this transformation into messageDigest: a fixed prefix, then radius,
     * diameter and margin joined with no separators, then the FormState name of cornerType, all
     * encoded via e_2.a. With radius 10, the numeric part reads 10200. A field added to this class
     * must also be appended here, or instances that differ only in that field would write
     * identical bytes.
     */
    @Override
    public final void a(MessageDigest messageDigest) {
        String id = (
                "jp.wasabeef.glide.transformations.RoundedCornersTransformation.1"
                        + this.radius
                        + this.diameter
                        + this.margin
                        + FormState.nameOf(this.cornerType)
        );
        byte[] idBytes = id.getBytes(e_2.a);
        messageDigest.update(idBytes);
    }

    /**
     * Instances are equal only when all four fields match; null and objects of other classes fail
     * the instanceof check and give false. Diameter follows radius and margin is always 0, so
     * radius and cornerType alone decide the result.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof RoundedTransformation) {
            RoundedTransformation transformation = (RoundedTransformation) other;
            return (
                    transformation.radius == this.radius
                            && transformation.diameter == this.diameter
                            && transformation.margin == this.margin
                            && transformation.cornerType == this.cornerType
            );
        } else {
            return false;
        }
    }

    /**
     * Weights each field by a different power of ten on top of a fixed seed. With radius 10,
     * diameter 20 and margin 0, the hash is 425235636 + 100000 + 20000 + 0 + 10 * ordinal =
     * 425355636 + 10 * ordinal. The sums wrap in int arithmetic for large radii. Equal instances
     * share cornerType, so they hash alike, as equals requires.
     */
    @Override
    public int hashCode() {
        int hash = 425235636 + this.radius * 10000;
        hash += this.diameter * 1000;
        hash += this.margin * 100;
        return hash + AlignmentKt.ordinal(this.cornerType) * 10;
    }
}
