package com.evnefen.ediapp.model;

/**
 * An information item of NewsService.getNewsByCategory (which no screen calls); it carries nothing read by the app.
 */
public class InfoContents {
}
