package fr.daltebex;

public enum Notes {
	
	c, cSharp, d, dSharp, e, f, fSharp, g, gSharp, a, aSharp, b, C, CSharp, D, DSharp, E, F, FSharp;
	
	// "c#" is cSharp; null for any other name
	public static Notes getNotes(String name) {
		for(Notes notes : values()) {
			if(notes.name().replace("Sharp", "#").equals(name))
				return notes;
		}
		
		return null;
	}
	
	// Keys 6 (c) to 24 (F#)
	public int getNote() {
		return ordinal() + 6;
	}

}
