/*
 * Holds the data of one layout control as a plain mutable bean: geometry, look, input codes, stick
 * direction maps and nested child keys in containerArr, each field read and set through its own
 * getter and setter. A key is made with new KeyInfo() and filled through setters. copy() assigns
 * every field to a new object; its lists and maps can change without touching the original, but
 * nested keys and the source json stay shared. Serializable reaches child keys through
 * containerArr, while sourceJson is skipped.
 */
package com.privilio.keyboard.sa;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * One on-screen control of a keyboard or pad layout: its kind, place and size in the 667 x 375 design space,
 * look, and what it sends. Every key gets its own id, which the views use as their tag.
 */
public class KeyInfo implements Serializable {
    /**
     * A fresh random UUID is made for each new object. copy() overwrites it with the source key's
     * id, so a key and its copy are found under the same id.
     */
    private String id = UUID.randomUUID().toString();
    private String type = "";
    private int left;
    private int top;
    private int width;
    private int height;
    private int rawWidth;
    private int rawHeight;
    private float scale = 1.0f;
    private int opacity = 85;
    private int click;
    private int zoom;
    private String text;
    private String labelTips;
    private String labelTipsBR;
    private String tipsBgColor;
    private String tipsTextColor;
    private String centerLabel;
    private float expandRadius = 1.8f;
    private int longPressDelay = 300;
    private float angle;
    private String backgroundImage;
    private String backgroundImagePressed;
    private String foregroundImage;
    private String zoneBackgroundImage;
    private String stickBackgroundImage;
    private String stickBackgroundImageActive;
    private String imageUp;
    private String imageDown;
    private String imageLeft;
    private String imageRight;
    private int inputOp;
    private String keyCode;
    /**
     * Stored by reference: the setter keeps the caller's list and the getter hands back that same
     * list, so an edit through either one changes this key. copy() is the only place a separate
     * list is made.
     */
    private List<String> keyCodes;
    private String mappingType;
    private String mouseButton;
    /**
     * The values here are key code strings, while directionMappings holds Integer values under its
     * String keys. copy() rebuilds both maps as LinkedHashMap, so a copy iterates in the same
     * order as the source map.
     */
    private Map<String, String> directionKeyCodes;
    private Map<String, Integer> directionMappings;
    /**
     * Child keys of the same class. Because copy() copies only the list, moving a child of a copy
     * also moves that child in the original.
     */
    private List<KeyInfo> containerArr;
    /** The layout json item this key was read from; written back by the editor, never serialised. */
    private transient JsonObject sourceJson;

    public String getId() {
        return id;
    }

    /**
     * Replaces the generated UUID; nothing here checks that the new id is unique among keys.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getLeft() {
        return left;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public int getTop() {
        return top;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getRawWidth() {
        return rawWidth;
    }

    public void setRawWidth(int rawWidth) {
        this.rawWidth = rawWidth;
    }

    public int getRawHeight() {
        return rawHeight;
    }

    public void setRawHeight(int rawHeight) {
        this.rawHeight = rawHeight;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getOpacity() {
        return opacity;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getZoom() {
        return zoom;
    }

    public void setZoom(int zoom) {
        this.zoom = zoom;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getLabelTips() {
        return labelTips;
    }

    public void setLabelTips(String labelTips) {
        this.labelTips = labelTips;
    }

    public String getLabelTipsBR() {
        return labelTipsBR;
    }

    public void setLabelTipsBR(String labelTipsBR) {
        this.labelTipsBR = labelTipsBR;
    }

    public String getTipsBgColor() {
        return tipsBgColor;
    }

    public void setTipsBgColor(String tipsBgColor) {
        this.tipsBgColor = tipsBgColor;
    }

    public String getTipsTextColor() {
        return tipsTextColor;
    }

    public void setTipsTextColor(String tipsTextColor) {
        this.tipsTextColor = tipsTextColor;
    }

    public String getCenterLabel() {
        return centerLabel;
    }

    public void setCenterLabel(String centerLabel) {
        this.centerLabel = centerLabel;
    }

    public float getExpandRadius() {
        return expandRadius;
    }

    public void setExpandRadius(float expandRadius) {
        this.expandRadius = expandRadius;
    }

    public int getLongPressDelay() {
        return longPressDelay;
    }

    public void setLongPressDelay(int longPressDelay) {
        this.longPressDelay = longPressDelay;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundImagePressed() {
        return backgroundImagePressed;
    }

    public void setBackgroundImagePressed(String backgroundImagePressed) {
        this.backgroundImagePressed = backgroundImagePressed;
    }

    public String getForegroundImage() {
        return foregroundImage;
    }

    public void setForegroundImage(String foregroundImage) {
        this.foregroundImage = foregroundImage;
    }

    public String getZoneBackgroundImage() {
        return zoneBackgroundImage;
    }

    public void setZoneBackgroundImage(String zoneBackgroundImage) {
        this.zoneBackgroundImage = zoneBackgroundImage;
    }

    public String getStickBackgroundImage() {
        return stickBackgroundImage;
    }

    public void setStickBackgroundImage(String stickBackgroundImage) {
        this.stickBackgroundImage = stickBackgroundImage;
    }

    public String getStickBackgroundImageActive() {
        return stickBackgroundImageActive;
    }

    public void setStickBackgroundImageActive(String stickBackgroundImageActive) {
        this.stickBackgroundImageActive = stickBackgroundImageActive;
    }

    public String getImageUp() {
        return imageUp;
    }

    public void setImageUp(String imageUp) {
        this.imageUp = imageUp;
    }

    public String getImageDown() {
        return imageDown;
    }

    public void setImageDown(String imageDown) {
        this.imageDown = imageDown;
    }

    public String getImageLeft() {
        return imageLeft;
    }

    public void setImageLeft(String imageLeft) {
        this.imageLeft = imageLeft;
    }

    public String getImageRight() {
        return imageRight;
    }

    public void setImageRight(String imageRight) {
        this.imageRight = imageRight;
    }

    public int getInputOp() {
        return inputOp;
    }

    public void setInputOp(int inputOp) {
        this.inputOp = inputOp;
    }

    public String getKeyCode() {
        return keyCode;
    }

    public void setKeyCode(String keyCode) {
        this.keyCode = keyCode;
    }

    public List<String> getKeyCodes() {
        return keyCodes;
    }

    public void setKeyCodes(List<String> keyCodes) {
        this.keyCodes = keyCodes;
    }

    public String getMappingType() {
        return mappingType;
    }

    public void setMappingType(String mappingType) {
        this.mappingType = mappingType;
    }

    public String getMouseButton() {
        return mouseButton;
    }

    public void setMouseButton(String mouseButton) {
        this.mouseButton = mouseButton;
    }

    public Map<String, String> getDirectionKeyCodes() {
        return directionKeyCodes;
    }

    public void setDirectionKeyCodes(Map<String, String> directionKeyCodes) {
        this.directionKeyCodes = directionKeyCodes;
    }

    public Map<String, Integer> getDirectionMappings() {
        return directionMappings;
    }

    public void setDirectionMappings(Map<String, Integer> directionMappings) {
        this.directionMappings = directionMappings;
    }

    public List<KeyInfo> getContainerArr() {
        return containerArr;
    }

    public void setContainerArr(List<KeyInfo> containerArr) {
        this.containerArr = containerArr;
    }

    /**
     * Returns null for a key built with new KeyInfo() until setSourceJson is called. It also
     * returns null after Java deserialization, because the field is transient. Gson also skips
     * transient fields by default, so serializing a key with Gson leaves the source json out.
     */
    public JsonObject getSourceJson() {
        return sourceJson;
    }

    /**
     * Keeps the reference and does not copy it. copy() shares it too, so writing a copy's place
     * back edits the same JsonObject as the original key.
     */
    public void setSourceJson(JsonObject sourceJson) {
        this.sourceJson = sourceJson;
    }

    /** Moves the key to a new top-left corner, in design units. */
    public void changePosition(int left, int top) {
        // Only the corner moves: width, height and scale keep their values, so the key keeps its
        // size.
        this.left = left;
        this.top = top;
    }

    /** A copy with the same id and source json; lists and maps are copied, their keys shared. */
    public KeyInfo copy() {
        // Each field is assigned by hand below. A field added to the class must be added here too,
        // or copies will carry its default value.
        KeyInfo k = new KeyInfo();
        k.type = type;
        k.left = left;
        k.top = top;
        k.width = width;
        k.height = height;
        k.rawWidth = rawWidth;
        k.rawHeight = rawHeight;
        k.scale = scale;
        k.opacity = opacity;
        k.click = click;
        k.zoom = zoom;
        k.text = text;
        k.labelTips = labelTips;
        k.labelTipsBR = labelTipsBR;
        k.tipsBgColor = tipsBgColor;
        k.tipsTextColor = tipsTextColor;
        k.centerLabel = centerLabel;
        k.expandRadius = expandRadius;
        k.longPressDelay = longPressDelay;
        k.angle = angle;
        k.backgroundImage = backgroundImage;
        k.backgroundImagePressed = backgroundImagePressed;
        k.foregroundImage = foregroundImage;
        k.zoneBackgroundImage = zoneBackgroundImage;
        k.stickBackgroundImage = stickBackgroundImage;
        k.stickBackgroundImageActive = stickBackgroundImageActive;
        k.imageUp = imageUp;
        k.imageDown = imageDown;
        k.imageLeft = imageLeft;
        k.imageRight = imageRight;
        k.inputOp = inputOp;
        k.keyCode = keyCode;
        // Null stays null rather than becoming an empty list, so callers can still tell a list
        // that was never set from an empty one.
        k.keyCodes = keyCodes == null ? null : new ArrayList<>(keyCodes);
        k.mappingType = mappingType;
        k.mouseButton = mouseButton;
        k.directionKeyCodes = directionKeyCodes == null ? null : new LinkedHashMap<>(directionKeyCodes);
        k.directionMappings = directionMappings == null ? null : new LinkedHashMap<>(directionMappings);
        k.containerArr = containerArr == null ? null : new ArrayList<>(containerArr);
        // Set last so the random UUID that the constructor made for k is thrown away.
        k.id = id;
        k.sourceJson = sourceJson;
        return k;
    }

    @Override
    public String toString() {
        // Prints only the id, type, text, inputOp and geometry; images, code lists, maps and child
        // keys are left out.
        return "KeyInfo{id=" + id + ", type=" + type + ", text=" + text + ", inputOp=" + inputOp + ", left=" + left + ", top=" + top
                + ", width=" + width + ", height=" + height + "}";
    }
}
