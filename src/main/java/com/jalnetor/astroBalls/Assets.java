/*
 * Holds the game images as shared static Textures, loaded once when the class is first used and
 * then read directly by other code. The fields load in declaration order during class
 * initialization. libGDX requires this to happen on the thread that owns the OpenGL context, after
 * the application has started.
 */
package com.jalnetor.astroBalls;

import com.badlogic.gdx.graphics.Texture;

public class Assets {
	/**
	 * Each path is resolved as an internal asset file. If any file fails to load, class
	 * initialization throws, and every later access to Assets fails as well.
	 */
	public static Texture astro = new Texture("Astro.png");
	public static Texture balls = new Texture("Balls.png");
	public static Texture credits = new Texture("Credits.png");
	public static Texture earth = new Texture("Earth.png");
	public static Texture hs = new Texture("HighScores.png");
	public static Texture instructions = new Texture("Instructions.png");
	public static Texture mars = new Texture("Mars.png");
	public static Texture mercury = new Texture("Mercury.png");
	public static Texture meteor = new Texture("Meteor.png");
	public static Texture neptune = new Texture("Neptune.png");
	public static Texture ng = new Texture("NewGame.png");
	public static Texture pin = new Texture("Pin.png");
	/**
	 * The file name contains a space and must match the asset exactly, including letter case on
	 * case-sensitive file systems.
	 */
	public static Texture sPin = new Texture("sideways pin.png");
	public static Texture pluto = new Texture("Pluto.png");
	public static Texture saturn = new Texture("Saturn.png");
	/**
	 * Only image loaded from a JPEG rather than a PNG, so it carries no alpha channel.
	 */
	public static Texture space = new Texture("space.jpg");
	public static Texture sun = new Texture("Sun.png");
	public static Texture uranus = new Texture("Uranus.png");
	public static Texture venus = new Texture("Venus.png");
	public static Texture jupiter = new Texture("Jupiter.png");
	public static Texture alley = new Texture("Alley.png");
	public static Texture ays = new Texture("areYouSure.png");
	public static Texture yes = new Texture("yes.png");
	public static Texture no = new Texture("no.png");
	public static Texture back = new Texture("back.png");
	public static Texture la = new Texture("leftArrow.png");
	public static Texture ra = new Texture("rightArrow.png");
	public static Texture pyb = new Texture("pickYourBall.png");
	public static Texture select = new Texture("select.png");
	public static Texture rf = new Texture("redFuel.png");
	public static Texture gf = new Texture("greenFuel.png");
	public static Texture moon = new Texture("moon.png");
	public static Texture rocket = new Texture("rocket.png");
	public static Texture rocketWithFlame = new Texture("rocketWithFlame.png");
	public static Texture creditNames = new Texture("creditNames.png");
	public static Texture ins = new Texture("ins.png");
}
