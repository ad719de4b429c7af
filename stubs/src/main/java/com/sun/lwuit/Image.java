// Stands in for LWUIT's com.sun.lwuit.Image: a picture over a BufferedImage that keeps the name it was made from.
package com.sun.lwuit;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class Image {

	/** Width and height of the blank placeholder that stands for a picture file the class path lacks. */
	public static final int PLACEHOLDER_SIZE = 40;

	private final BufferedImage image;
	private final String name;

	private Image(BufferedImage image, String name) {
		this.image = image;
		this.name = name;
	}

	/**
	 * Reads a PNG from the class path. Where the file is absent, returns a blank placeholder of
	 * PLACEHOLDER_SIZE x PLACEHOLDER_SIZE named by the path, so that screens and tests can tell which picture was chosen.
	 */
	public static Image createImage(String path) throws IOException {
		String absolute = path.startsWith("/") ? path : "/" + path;
		InputStream in = Image.class.getResourceAsStream(absolute);
		// Unlike LWUIT, whose createImage throws IOException for a resource that does not exist,
		// this stub returns a placeholder.
		if (in == null) {
			return createPlaceholder(path, PLACEHOLDER_SIZE, PLACEHOLDER_SIZE);
		}
		try {
			BufferedImage read = ImageIO.read(in);
			if (read == null) {
				throw new IOException("not a picture: " + path);
			}
			return new Image(read, path);
		} finally {
			in.close();
		}
	}

	/** An image of the given size filled with the colour (0xRRGGBB). */
	public static Image createImage(int width, int height, int color) {
		BufferedImage filled = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				filled.setRGB(x, y, 0xff000000 | color);
			}
		}
		return new Image(filled, "#" + Integer.toHexString(color));
	}

	/** A blank (transparent) image of the given size that keeps the name. */
	public static Image createPlaceholder(String name, int width, int height) {
		return new Image(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), name);
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	/** The class-path path or resource name the image was made from. */
	public String getImageName() {
		return name;
	}

	BufferedImage getAwtImage() {
		return image;
	}

	public String toString() {
		return "Image " + name + " " + getWidth() + "x" + getHeight();
	}
}
